/*
 * Builds the textures for five island props: books, home, stump, tavern and teapot. Each prop has
 * a main image, a light overlay and a shadow, and the teapot also has a fire image. The
 * constructor only defines each atlas and registers its asset, so nothing is uploaded to the GPU
 * there. Each getter loads just the one atlas behind the region it returns, on first use. The
 * unload methods release one prop's atlases as a group, and any getter called later runs the same
 * load check again.
 */
package com.zaltanor.hometreewallpaperfree.textures.objlist;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturesIslands {
	
	MainWallpaperService mService;
	
	/**
	 * Each image gets its own atlas paired with the single region cut from it at (0,0). The atlas
	 * is what gets loaded and unloaded, while the region is what callers draw; both are assigned
	 * only in the constructor.
	 */
	private BitmapTextureAtlas mIslandBookshelfTextureAtlas;
	private TextureRegion mIslandBookTextureRegion;
	
	private BitmapTextureAtlas mIslandBookshelfLightTextureAtlas;
	private TextureRegion mIslandBookLightTextureRegion;
	
	private BitmapTextureAtlas mIslandBookshelfShadowTextureAtlas;
	private TextureRegion mIslandBookShadowTextureRegion;
	
	private BitmapTextureAtlas mIslandMousehouseTextureAtlas;
	private TextureRegion mIslandHomeTextureRegion;
	
	private BitmapTextureAtlas mIslandMousehouseLightTextureAtlas;
	private TextureRegion mIslandHomeLightTextureRegion;
	
	private BitmapTextureAtlas mIslandMousehouseShadowTextureAtlas;
	private TextureRegion mIslandHomeShadowTextureRegion;
	
	private BitmapTextureAtlas mIslandStumpTextureAtlas;
	private TextureRegion mIslandStumpTextureRegion;
	
	private BitmapTextureAtlas mIslandStumpLightTextureAtlas;
	private TextureRegion mIslandStumpLightTextureRegion;
	
	private BitmapTextureAtlas mIslandStumpShadowTextureAtlas;
	private TextureRegion mIslandStumpShadowTextureRegion;
	
	private BitmapTextureAtlas mIslandTavernTextureAtlas;
	private TextureRegion mIslandTavernTextureRegion;
	
	private BitmapTextureAtlas mIslandTavernLightTextureAtlas;
	private TextureRegion mIslandTavernLightTextureRegion;
	
	private BitmapTextureAtlas mIslandTavernShadowTextureAtlas;
	private TextureRegion mIslandTavernShadowTextureRegion;
	
	private BitmapTextureAtlas mIslandTeapotTextureAtlas;
	private TextureRegion mIslandTeapotTextureRegion;
	
	/**
	 * Only the teapot has this extra fire atlas, so unloadIslandTeapotTextures releases four
	 * atlases where the other props release three.
	 */
	private BitmapTextureAtlas mIslandTeapotFireTextureAtlas;
	private TextureRegion mIslandTeapotFireTextureRegion;
	
	private BitmapTextureAtlas mIslandTeapotLightTextureAtlas;
	private TextureRegion mIslandTeapotLightTextureRegion;
	
	private BitmapTextureAtlas mIslandTeapotShadowTextureAtlas;
	private TextureRegion mIslandTeapotShadowTextureRegion;
	
	/**
	 * Chooses an art folder and a divisor from halfResolution, then creates one atlas per image,
	 * sized to that image's full-resolution pixel size divided by the divisor, with the image
	 * placed at the origin. Every atlas is bound to the service's texture manager, so the service
	 * must already provide one when this runs.
	 */
	public TexturesIslands(MainWallpaperService service, boolean halfResolution) {
		mService = service;
		
		String artFolderName;
		int scaleFactor;
		
		//Half resolution uses the ldpi art at half the atlas size
		if(!halfResolution) {
			artFolderName = "hdpi";
			scaleFactor = 1;
		} else {
			artFolderName = "ldpi";
			scaleFactor = 2;
		}
		
		// Every atlas in this class uses the same setup: 32-bit RGBA with bilinear filtering on
		// premultiplied alpha. Only the size and the asset path vary.
		this.mIslandBookshelfTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 396/scaleFactor, 338/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The asset path is built from the chosen folder, so both the hdpi and ldpi folders must
		// contain a file with this exact name, or the region cannot be created.
		this.mIslandBookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandBookshelfTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_books.png", 0, 0);
		
		//Set Lightup
		this.mIslandBookshelfLightTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 104/scaleFactor, 82/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandBookLightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandBookshelfLightTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_books_light.png", 0, 0);
		
		//Set Shadow
		this.mIslandBookshelfShadowTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 262/scaleFactor, 128/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Shadows reuse the main image's file name inside a shadows subfolder, so only the path
		// tells the two apart.
		this.mIslandBookShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandBookshelfShadowTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/shadows/island_books.png", 0, 0);

		
		
		// The home prop follows the same main, light and shadow sequence. Its light atlas is the
		// smallest one here, at 36x46, or 18x23 at half resolution.
		this.mIslandMousehouseTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 376/scaleFactor, 410/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandHomeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandMousehouseTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_home.png", 0, 0);
		
		//Set Lightup
		this.mIslandMousehouseLightTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 36/scaleFactor, 46/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandHomeLightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandMousehouseLightTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_home_light.png", 0, 0);
		
		//Set Shadow
		this.mIslandMousehouseShadowTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 264/scaleFactor, 128/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandHomeShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandMousehouseShadowTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/shadows/island_home.png", 0, 0);
		
		
		
		// The stump's light atlas is tall and narrow (60x136, or 30x68 at half resolution), unlike
		// the wide, 128-high shadow atlases.
		this.mIslandStumpTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 376/scaleFactor, 338/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandStumpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandStumpTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_stump.png", 0, 0);
		
		//Set Lightup
		this.mIslandStumpLightTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 60/scaleFactor, 136/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandStumpLightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandStumpLightTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_stump_light.png", 0, 0);
		
		//Set Shadow
		this.mIslandStumpShadowTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 252/scaleFactor, 128/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandStumpShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandStumpShadowTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/shadows/island_stump.png", 0, 0);
		
		
		
		// The tavern atlases have the same three-part layout. At half resolution the main atlas
		// becomes 188x194.
		this.mIslandTavernTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 376/scaleFactor, 388/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandTavernTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandTavernTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_tavern.png", 0, 0);
		
		//Set Lightup
		this.mIslandTavernLightTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 176/scaleFactor, 240/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandTavernLightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandTavernLightTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_tavern_light.png", 0, 0);
		
		//Set Shadow
		this.mIslandTavernShadowTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 220/scaleFactor, 128/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandTavernShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandTavernShadowTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/shadows/island_tavern.png", 0, 0);
		
		
		
		// The teapot set has four images; the fire atlas is created between the main and light
		// atlases but is loaded on its own through its own getter.
		this.mIslandTeapotTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 338/scaleFactor, 274/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandTeapotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandTeapotTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_teapot.png", 0, 0);
		
		//Set Fire
		this.mIslandTeapotFireTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 68/scaleFactor, 86/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The fire image is 68x86, or 34x43 at half resolution, and has its own atlas like every
		// other image here.
		this.mIslandTeapotFireTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandTeapotFireTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_teapot_fire.png", 0, 0);
		
		//Set Lightup
		this.mIslandTeapotLightTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 112/scaleFactor, 152/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIslandTeapotLightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandTeapotLightTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/island_teapot_light.png", 0, 0);
		
		//Set Shadow
		this.mIslandTeapotShadowTextureAtlas = new BitmapTextureAtlas(service.getTextureManager(), 282/scaleFactor, 128/scaleFactor, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// All five shadow atlases are 128 high, or 64 at half resolution; only their widths
		// differ.
		this.mIslandTeapotShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIslandTeapotShadowTextureAtlas, service, "gfx/art_" + artFolderName + "/islands/shadows/island_teapot.png", 0, 0);
		
	}
	
	/**
	 * Lazy load: if the atlas does not report itself loaded to hardware, it is loaded before the
	 * constructor's region is returned. Because the region object is never replaced, a caller's
	 * reference stays the same across an unload and a later reload.
	 */
	public TextureRegion getIslandBookTextureRegion() {
		if(!this.mIslandBookshelfTextureAtlas.isLoadedToHardware()) { this.mIslandBookshelfTextureAtlas.load(); }
		return this.mIslandBookTextureRegion;
	}
	
	public TextureRegion getIslandBookShadowTextureRegion() {
		if(!this.mIslandBookshelfShadowTextureAtlas.isLoadedToHardware()) { this.mIslandBookshelfShadowTextureAtlas.load(); }
		return this.mIslandBookShadowTextureRegion;
	}
	
	public TextureRegion getIslandBookLightTextureRegion() {
		if(!this.mIslandBookshelfLightTextureAtlas.isLoadedToHardware()) { this.mIslandBookshelfLightTextureAtlas.load(); }
		return this.mIslandBookLightTextureRegion;
	}
	
	
	
	/**
	 * The home, stump, tavern and teapot getters use the same check-then-load step. Each one
	 * touches only the atlas behind its own region, so fetching a light or shadow region does not
	 * load the matching main atlas.
	 */
	public TextureRegion getIslandHomeTextureRegion() {
		if(!this.mIslandMousehouseTextureAtlas.isLoadedToHardware()) { this.mIslandMousehouseTextureAtlas.load(); }
		return this.mIslandHomeTextureRegion;
	}
	
	public TextureRegion getIslandHomeShadowTextureRegion() {
		if(!this.mIslandMousehouseShadowTextureAtlas.isLoadedToHardware()) { this.mIslandMousehouseShadowTextureAtlas.load(); }
		return this.mIslandHomeShadowTextureRegion;
	}
	
	public TextureRegion getIslandHomeLightTextureRegion() {
		if(!this.mIslandMousehouseLightTextureAtlas.isLoadedToHardware()) { this.mIslandMousehouseLightTextureAtlas.load(); }
		return this.mIslandHomeLightTextureRegion;
	}
	
	
	
	public TextureRegion getIslandStumpTextureRegion() {
		if(!this.mIslandStumpTextureAtlas.isLoadedToHardware()) { this.mIslandStumpTextureAtlas.load(); }
		return this.mIslandStumpTextureRegion;
	}
	
	public TextureRegion getIslandStumpShadowTextureRegion() {
		if(!this.mIslandStumpShadowTextureAtlas.isLoadedToHardware()) { this.mIslandStumpShadowTextureAtlas.load(); }
		return this.mIslandStumpShadowTextureRegion;
	}
	
	public TextureRegion getIslandStumpLightTextureRegion() {
		if(!this.mIslandStumpLightTextureAtlas.isLoadedToHardware()) { this.mIslandStumpLightTextureAtlas.load(); }
		return this.mIslandStumpLightTextureRegion;
	}
	
	
	
	public TextureRegion getIslandTavernTextureRegion() {
		if(!this.mIslandTavernTextureAtlas.isLoadedToHardware()) { this.mIslandTavernTextureAtlas.load(); }
		return this.mIslandTavernTextureRegion;
	}
	
	public TextureRegion getIslandTavernShadowTextureRegion() {
		if(!this.mIslandTavernShadowTextureAtlas.isLoadedToHardware()) { this.mIslandTavernShadowTextureAtlas.load(); }
		return this.mIslandTavernShadowTextureRegion;
	}
	
	public TextureRegion getIslandTavernLightTextureRegion() {
		if(!this.mIslandTavernLightTextureAtlas.isLoadedToHardware()) { this.mIslandTavernLightTextureAtlas.load(); }
		return this.mIslandTavernLightTextureRegion;
	}
	
	
	
	public TextureRegion getIslandTeapotTextureRegion() {
		if(!this.mIslandTeapotTextureAtlas.isLoadedToHardware()) { this.mIslandTeapotTextureAtlas.load(); }
		return this.mIslandTeapotTextureRegion;
	}
	
	public TextureRegion getIslandTeapotShadowTextureRegion() {
		if(!this.mIslandTeapotShadowTextureAtlas.isLoadedToHardware()) { this.mIslandTeapotShadowTextureAtlas.load(); }
		return this.mIslandTeapotShadowTextureRegion;
	}
	
	/**
	 * The fire region is loaded independently of the teapot body, so a scene can ask for it alone
	 * and only the fire atlas is uploaded.
	 */
	public TextureRegion getIslandTeapotFireTextureRegion() {
		if(!this.mIslandTeapotFireTextureAtlas.isLoadedToHardware()) { this.mIslandTeapotFireTextureAtlas.load(); }
		return this.mIslandTeapotFireTextureRegion;
	}
	
	public TextureRegion getIslandTeapotLightTextureRegion() {
		if(!this.mIslandTeapotLightTextureAtlas.isLoadedToHardware()) { this.mIslandTeapotLightTextureAtlas.load(); }
		return this.mIslandTeapotLightTextureRegion;
	}
	
	
	
	/**
	 * Releases all three bookshelf atlases together. No flag is kept here; the getters rely only
	 * on isLoadedToHardware to decide whether to load again.
	 */
	public void unloadIslandBookshelfTextures() {
		this.mIslandBookshelfTextureAtlas.unload();
		this.mIslandBookshelfLightTextureAtlas.unload();
		this.mIslandBookshelfShadowTextureAtlas.unload();
	}
	
	/**
	 * Releases the home prop's main, light and shadow atlases as one group.
	 */
	public void unloadIslandMousehouseTextures() {
		this.mIslandMousehouseTextureAtlas.unload();
		this.mIslandMousehouseLightTextureAtlas.unload();
		this.mIslandMousehouseShadowTextureAtlas.unload();
	}
	
	/**
	 * Releases the stump's main, light and shadow atlases as one group.
	 */
	public void unloadIslandStumpTextures() {
		this.mIslandStumpTextureAtlas.unload();
		this.mIslandStumpLightTextureAtlas.unload();
		this.mIslandStumpShadowTextureAtlas.unload();
	}
	
	/**
	 * Releases the tavern's main, light and shadow atlases as one group.
	 */
	public void unloadIslandTavernTextures() {
		this.mIslandTavernTextureAtlas.unload();
		this.mIslandTavernLightTextureAtlas.unload();
		this.mIslandTavernShadowTextureAtlas.unload();
	}
	
	/**
	 * Releases all four teapot atlases, including fire, so the teapot is the only prop that needs
	 * four unload calls.
	 */
	public void unloadIslandTeapotTextures() {
		this.mIslandTeapotTextureAtlas.unload();
		this.mIslandTeapotFireTextureAtlas.unload();
		this.mIslandTeapotLightTextureAtlas.unload();
		this.mIslandTeapotShadowTextureAtlas.unload();
	}
}
