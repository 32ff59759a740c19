#!/usr/bin/env python3
# Makes the placeholder art: one solid shape per image (one per tile cell in tiled sheets, the shade
# stepping per frame) under src/main/assets/gfx/art_hdpi and, at exactly half size, art_ldpi.
# Sizes follow the atlases in textures/** (an image shared by several atlases fits the smallest); tiled
# sizes are cut down to split evenly at both sizes. Run: python3 tools/placeholder_art.py
import colorsys, math, os, struct, zlib

# "dir/ colour shape" starts a group; "  name w h [cols rows] [colour] [shape]" is one hdpi image.
# colour is RRGGBB or RRGGBBAA; shape e = ellipse, r = rectangle, o = rounded rectangle.
TABLE = """
background/ ffc81e e
  sun 176 176
  moon 144 164 dfe6f2
background/stars/ fff176 e
  stars_base 64 64 fff59d
  stars_border 64 64 ffd54f
  stars_glow 64 64 fffde7b0
  stars_shadow 64 64 5c6bc090
  star_simple 64 64
  star_particle 16 16 ffffff
background/clouds/ ffffff e
  clouds_white_a_simple_01 100 128
  clouds_white_a_simple_02 112 128 eceff1
  clouds_white_a_simple_03 108 128 e1f5fe
  clouds_white_a_simple_04 128 128 f3e5f5
vfx/ ffb74dc0 e
  light 128 128
vfx/particles/ ffffff e
  particles0000 16 16
  particles0001 16 16 fff176
  particles0002 16 16 ffb74d
  particles0003 16 16 ef5350
  particles0004 16 16 81c784
  particles0005 16 16 64b5f6
  particles0006 16 16 ba68c8
sea/ 66bb6a e
  fogt2 206 52 b0bec5a0
  lily0001 52 26
  lily0002 52 26 43a047
  lily0003 52 26 9ccc65
  lily0004 52 26 2e7d32
  lily0005 36 16 aed581
  lily0006 44 22 00897b
  whitecaps 408 408 4 4 e0f7fa o
islands/ 7e57c2 o
  island_books 396 338
  island_books_light 104 82 e1bee7c0 e
  island_home 376 410 26a69a
  island_home_light 36 46 b2dfdbc0 e
  island_stump 376 338 9e9d24
  island_stump_light 60 136 f0f4c3c0 e
  island_tavern 376 388 d84315
  island_tavern_light 176 240 ffccbcc0 e
  island_teapot 338 274 1e88e5
  island_teapot_light 112 152 bbdefbc0 e
  island_teapot_fire 68 86 ff3d00 e
islands/shadows/ 00000080 e
  island_books 262 128 311b9280
  island_home 264 128 004d4080
  island_stump 252 128 82771780
  island_tavern 220 128 7f270480
  island_teapot 282 128 0d47a180
  island_tree 184 128 3e272380
islands/tree/ 8d6e63 o
  island_tree 614 794
  island_tree_light 68 140 ffe0b2c0 e
  wheel 194 194 ffa000 e
boats/ 263238 o
  balloon 118 220 00bcd4 e
  bat_boat 134 94
  cat_boat 496 424 4 4 ef6c00
  cat_boat_fish 320 120 8 4 4fc3f7 e
  elf_boat 544 624 4 8 1b5e20
  girl_boat 82 28 b71c1c
  hedgehog_boat 320 296 3e2723
  mouse_boat 140 86 5c6bc0
  panda_boat 66 68 9e9e9e
  rabbit_boat 142 74 8e24aa
characters/bat_black/ 37474f e
  bat_black_sleep_idle 272 344 4 4
  bat_black_sleep_start 560 368 4 4
  bat_black_stroke1 560 368 4 4
  bat_black_stroke2 560 368 4 4
characters/bat_gray/ 90a4ae e
  bat_gray_sleep_idle 272 344 4 4
  bat_gray_sleep_start 560 368 4 4
  bat_gray_stroke1 560 368 4 4
  bat_gray_stroke2 560 368 4 4
characters/cat/ ff9800 e
  cat_idle 608 200 8 2
  cat_dance_start 608 200 8 2
  cat_dance 608 200 8 2
  cat_sitdown 608 200 8 2
  cat_sit_idle 608 100 8 1
  cat_sit_fish_eat 608 200 8 2
  cat_sit_fish_take 608 200 8 2
characters/dog/ d7a86e e
  dog_care 400 88 8 1
  dog_hihi 400 176 8 2
  dog_idle 400 88 8 1
  dog_mi 400 176 8 2
  dog_smell 400 176 8 2
  dog_take 400 176 8 2
  dog_walk 400 88 8 1
characters/elf/ 43a047 e
  elf_idle 256 160 4 2
  elf_sitdown 350 336 5 4
  elf_lookup 840 252 12 3
  elf_walk 280 336 4 4
characters/fairy/ f48fb1 e
  blink 416 128 8 2
  hello 416 128 8 2
  idle 416 64 8 1
characters/girl/ e53935 e
  girl_idle 432 70 8 1
  girl_flower_smell 432 140 8 2
  girl_flower_get 432 280 8 4
  girl_hit1 432 280 8 4
  girl_hit2 432 140 8 2
characters/hedgehog/ 4e342e e
  hedgehog_emotion 560 304 8 4
  hedgehog_list 560 304 8 4
  hedgehog_read 280 304 4 4
characters/mouse/ 9fa8da e
  mouse_idle 656 152 8 2
  mouse_sitdown 656 152 8 2
  mouse_sit 656 152 8 2
  mouse_eat 656 304 8 4
  mouse_jump 656 152 8 2
characters/panda_big/ f5f5f5 e
  panda_big_do 544 272 8 4
  panda_big_do_in 544 272 8 4
  panda_big_idle 544 68 8 1
  panda_big_pot_do 544 272 8 4
  panda_big_pot_get 544 136 8 2
  panda_big_tea 544 272 8 4
characters/panda_little/ ffe57f e
  panda_little_dance 416 208 8 4
  panda_little_do 416 104 8 2
  panda_little_do_in 416 104 8 2
  panda_little_idle 416 52 8 1
  panda_little_tea 416 208 8 4
characters/rabbit/ ce93d8 e
  rabbit_ha 816 408 8 4
  rabbit_hello 816 408 8 4
  rabbit_idle 408 204 4 2
  rabbit_music_play 408 408 4 4
  rabbit_music_start 816 408 8 4
thought/ ffffffe6 e
  bubble_thoughts_0001 102 102
  bubble_thoughts_0002 102 102 e3f2fde6
"""
# The 62 thoughts (thought_00 .. thought_61) get one hue each.
TABLE += "".join("  thought_%02d 74 56 %02x%02x%02x o\n" % ((i,) + tuple(int(255 * c) for c in
		colorsys.hsv_to_rgb(i / 62, 0.55, 0.95))) for i in range(62))

def chunk(kind, data):
	return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

def span(shape, x0, x1, y0, y1, y):
	"""Columns [a, b) of the shape inside box x0..x1, y0..y1 on row y (empty when a >= b)."""
	w, h, yc = x1 - x0, y1 - y0, y + 0.5 - y0
	if not 0 <= yc <= h:
		return 0, 0
	cut = 0.0
	if shape == "e":
		cut = w / 2 * (1 - math.sqrt(max(0.0, 1 - (2 * yc / h - 1) ** 2)))
	elif shape == "o":
		r = min(w, h) / 4
		d = max(0.0, r - min(yc, h - yc))
		cut = r - math.sqrt(max(0.0, r * r - d * d))
	return x0 + round(cut), x1 - round(cut)

def write(path, w, h, cols, rows, colour, shape):
	cw, ch, n = w // cols, h // rows, cols * rows
	m = max(1, min(cw, ch) // 12)
	rgba = [int(colour[i:i + 2], 16) for i in range(0, len(colour), 2)] + [255]
	# Palette 0 is transparent; entry k + 1 is frame k, stepping from full colour to 70 % brightness.
	pal = [(0, 0, 0, 0)] + [tuple(int(c * (1 - 0.3 * k / max(1, n - 1))) for c in rgba[:3]) + (rgba[3],) for k in range(n)]
	raw = bytearray()
	for y in range(h):
		row = bytearray(w)
		r, yy = divmod(y, ch)
		for c in range(cols):
			a, b = span(shape, c * cw + m, c * cw + cw - m, m, ch - m, yy)
			if a < b:
				row[a:b] = bytes([r * cols + c + 1]) * (b - a)
		raw += b"\0" + row
	os.makedirs(os.path.dirname(path), exist_ok=True)
	with open(path, "wb") as f:
		f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 3, 0, 0, 0))
			+ chunk(b"PLTE", bytes(v for p in pal for v in p[:3])) + chunk(b"tRNS", bytes(p[3] for p in pal))
			+ chunk(b"IDAT", zlib.compress(bytes(raw), 9)) + chunk(b"IEND", b""))

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets", "gfx")
for line in TABLE.strip().splitlines():
	f = line.split()
	if not line.startswith(" "):
		folder, colour, shape = f
		continue
	name, w, h = f[0], int(f[1]), int(f[2])
	grid = len(f) > 4 and f[3].isdigit()
	cols, rows = (int(f[3]), int(f[4])) if grid else (1, 1)
	rest = f[5 if grid else 3:]
	c = rest[0] if rest and len(rest[0]) >= 6 else colour
	s = rest[-1] if rest and len(rest[-1]) == 1 else shape
	for res, d in (("art_hdpi", 1), ("art_ldpi", 2)):
		write(os.path.join(root, res, folder, name + ".png"), w // d, h // d, cols, rows, c, s)
