/*
 * Builds one texture holder per scene object and per character, all from the same wallpaper
 * service and half-resolution flag, and frees GPU memory for islands the user has not chosen. The
 * constructor creates every holder up front. unloadIslandsTextures later reads the three island
 * slot types from the service's preference container. For each island type that appears in none of
 * the slots, it unloads that island's textures and the two characters tied to it. In the bat
 * holders, getters reload an atlas on demand, so unloading is undone the next time a region is
 * requested.
 */
package com.zaltanor.hometreewallpaperfree.textures;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.settingslists.IslandsList;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesBatBlack;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesBatGray;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesCat;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesDog;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesElf;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesFairy;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesGirl;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesHedgehog;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesMouse;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesPandaBig;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesPandaLittle;
import com.zaltanor.hometreewallpaperfree.textures.charlist.TexturesRabbit;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesBackground;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesBaloons;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesBoats;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesClouds;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesIslands;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesParticles;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesSea;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesThought;
import com.zaltanor.hometreewallpaperfree.textures.objlist.TexturesTree;

/**
 * Public fields expose each holder so other code can ask them for regions directly; this class
 * assigns them once and never replaces them.
 */
public class TexturesLoader {
	/**
	 * Kept so unloadIslandsTextures can read the island choices from mPreferencesContainer as they
	 * are at call time, not at construction.
	 */
	MainWallpaperService  mService;
	boolean mHalfResolution;
	
	public TexturesBackground mTexturesBackground;
	public TexturesBoats mTexturesBoats;
	public TexturesBaloons mTexturesBaloons;
	public TexturesClouds mTexturesClouds;
	public TexturesTree mTexturesTree;
	public TexturesIslands mTexturesIslands;
	public TexturesParticles mTexturesParticles;
	public TexturesSea mTexturesSea;
	public TexturesThought mTexturesThought;
	
	public TexturesBatBlack mTexturesBatBlack;
	public TexturesBatGray mTexturesBatGray;
	public TexturesCat mTexturesCat;
	public TexturesDog mTexturesDog;
	public TexturesElf mTexturesElf;
	public TexturesFairy mTexturesFairy;
	public TexturesGirl mTexturesGirl;
	public TexturesHedgehog mTexturesHedgehog;
	public TexturesMouse mTexturesMouse;
	public TexturesPandaLittle mTexturesPandaJr;
	public TexturesPandaBig mTexturesPandaBig;
	public TexturesRabbit mTexturesRabbit;

	public TexturesLoader(MainWallpaperService pService, boolean pHalfResolution)
	{
		mService = pService;
		mHalfResolution = pHalfResolution;
		
		// Every holder receives the same service and flag, so the whole set is built at one
		// resolution tier.
		mTexturesBackground = new TexturesBackground(pService, pHalfResolution);
		
		mTexturesBoats = new TexturesBoats(pService, pHalfResolution);
		mTexturesBaloons = new TexturesBaloons(pService, pHalfResolution);
		mTexturesClouds = new TexturesClouds(pService, pHalfResolution);
		mTexturesTree = new TexturesTree(pService, pHalfResolution);
		mTexturesIslands = new TexturesIslands(pService, pHalfResolution);
		mTexturesParticles = new TexturesParticles(pService, pHalfResolution);
		mTexturesSea = new TexturesSea(pService, pHalfResolution);
		mTexturesThought = new TexturesThought(pService, pHalfResolution);
		
		
		// Character holders follow; in the bat classes the constructor only sets up atlases and
		// regions, and the GPU upload waits until a getter is called.
		mTexturesBatBlack = new TexturesBatBlack(pService, pHalfResolution);
		mTexturesBatGray = new TexturesBatGray(pService, pHalfResolution);
		mTexturesCat = new TexturesCat(pService, pHalfResolution);	
		mTexturesDog = new TexturesDog(pService, pHalfResolution);
		mTexturesElf = new TexturesElf(pService, pHalfResolution);
		mTexturesFairy = new TexturesFairy(pService, pHalfResolution);
		mTexturesGirl = new TexturesGirl(pService, pHalfResolution);	
		mTexturesHedgehog = new TexturesHedgehog(pService, pHalfResolution);
		mTexturesMouse = new TexturesMouse(pService, pHalfResolution);	
		mTexturesPandaJr = new TexturesPandaLittle(pService, pHalfResolution);	
		mTexturesPandaBig = new TexturesPandaBig(pService, pHalfResolution);			
		mTexturesRabbit = new TexturesRabbit(pService, pHalfResolution);
	}
	
	/**
	 * The six blocks are independent, and each compares against the slot values as they stand when
	 * called. An island type's group is freed only when none of island_one_type, island_two_type
	 * or island_three_type equals it. For slots BIG_TREE, TAVERN, BIG_TREE, the tree, black bat,
	 * rabbit, tavern, cat and dog stay loaded, while the bookshelf, mouse house, stump and teapot
	 * groups are unloaded with their characters. Background, boats, balloons, clouds, particles,
	 * sea and thought holders are not touched here.
	 */
	public void unloadIslandsTextures()
	{
		// Big tree group: the tree textures plus the black bat and rabbit characters.
		if(mService.mPreferencesContainer.island_one_type != IslandsList.BIG_TREE && mService.mPreferencesContainer.island_two_type != IslandsList.BIG_TREE && mService.mPreferencesContainer.island_three_type != IslandsList.BIG_TREE)
		{
			mTexturesTree.unloadTextures();
			mTexturesBatBlack.unloadCharacter();
			mTexturesRabbit.unloadCharacter();	
		}
		// Bookshelf group: the bookshelf island textures plus hedgehog and girl.
		if(mService.mPreferencesContainer.island_one_type != IslandsList.BOOKSHELF && mService.mPreferencesContainer.island_two_type != IslandsList.BOOKSHELF && mService.mPreferencesContainer.island_three_type != IslandsList.BOOKSHELF)
		{
			mTexturesIslands.unloadIslandBookshelfTextures();
			mTexturesHedgehog.unloadCharacter();
			mTexturesGirl.unloadCharacter();	
		}
		// For the gray bat this frees only the sleep start and stroke atlases, so its sleep idle
		// atlas stays loaded after this branch runs.
		if(mService.mPreferencesContainer.island_one_type != IslandsList.MOUSE_HOUSE && mService.mPreferencesContainer.island_two_type != IslandsList.MOUSE_HOUSE && mService.mPreferencesContainer.island_three_type != IslandsList.MOUSE_HOUSE)
		{
			mTexturesIslands.unloadIslandMousehouseTextures();
			mTexturesBatGray.unloadCharacter();
			mTexturesMouse.unloadCharacter();				
		}
		// Stump group: stump textures plus elf and fairy.
		if(mService.mPreferencesContainer.island_one_type != IslandsList.STUMP && mService.mPreferencesContainer.island_two_type != IslandsList.STUMP && mService.mPreferencesContainer.island_three_type != IslandsList.STUMP)
		{
			mTexturesIslands.unloadIslandStumpTextures();
			mTexturesElf.unloadCharacter();
			mTexturesFairy.unloadCharacter();
		}
		// Tavern group: tavern textures plus cat and dog.
		if(mService.mPreferencesContainer.island_one_type != IslandsList.TAVERN && mService.mPreferencesContainer.island_two_type != IslandsList.TAVERN && mService.mPreferencesContainer.island_three_type != IslandsList.TAVERN)
		{
			mTexturesIslands.unloadIslandTavernTextures();		
			mTexturesCat.unloadCharacter();	
			mTexturesDog.unloadCharacter();
		}		
		// Teapot group: teapot textures plus both pandas.
		if(mService.mPreferencesContainer.island_one_type != IslandsList.TEAPOT && mService.mPreferencesContainer.island_two_type != IslandsList.TEAPOT && mService.mPreferencesContainer.island_three_type != IslandsList.TEAPOT)
		{
			mTexturesIslands.unloadIslandTeapotTextures();
			mTexturesPandaJr.unloadCharacter();
			mTexturesPandaBig.unloadCharacter();			
		}		
	}
}
