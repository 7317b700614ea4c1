package com.lanrevio.game.aiphtcas.lib;

/**
 * Paints AniContainer segments.
 */
public class KeyAniManager {

	static final PixelOp op = new PixelOp();

	/**
	 * Draws segment a.curWrapIndex at time tick, centred at (x, y), scaled in percent, with the
	 * effect (opKind, opValue, opColor). Between two keys position, scale and alpha go linearly and
	 * the earlier key's image is shown. Returns > 0 when tick is past the end of a one-shot segment
	 * (a null container or a missing segment counts as ended).
	 */
	public static int Paint_OP_Container_Ani(AniContainer a, int tick, int x, int y, int r4, int scaleW, int scaleH,
			int r7, int r8, int opKind, int opValue, long opColor) {
		if (a == null) return 1;
		AniContainer.Wrap w = a.curWrap();
		if (w == null) return 1;
		int end = w.endTick();
		int t = tick;
		if (w.loop && t > end) t = end > 0 ? t % (end + 1) : 0;
		int[][] key = w.key;
		if (t < key[0][AniContainer.K_TICK]) return 0;

		int k = 0;
		while (k + 1 < key.length && key[k + 1][AniContainer.K_TICK] <= t) k++;
		int[] k0 = key[k];
		int dx = k0[AniContainer.K_DX], dy = k0[AniContainer.K_DY];
		int scale = k0[AniContainer.K_SCALE], alpha = k0[AniContainer.K_ALPHA];
		if (k + 1 < key.length) {
			int[] k1 = key[k + 1];
			int span = k1[AniContainer.K_TICK] - k0[AniContainer.K_TICK];
			int f = t - k0[AniContainer.K_TICK];
			if (span > 0) {
				dx += (k1[AniContainer.K_DX] - dx) * f / span;
				dy += (k1[AniContainer.K_DY] - dy) * f / span;
				scale += (k1[AniContainer.K_SCALE] - scale) * f / span;
				alpha += (k1[AniContainer.K_ALPHA] - alpha) * f / span;
			}
		}

		myImage img = a.images.get(k0[AniContainer.K_IMAGE]);
		if (img != null) {
			PixelOp.set(op, opKind, opValue, opColor);
			Graph.drawImage(img, x + dx * scaleW / 100, y + dy * scaleH / 100, k0[AniContainer.K_CLIP], k0[AniContainer.K_FRAME],
					false, 0, 0, 0, 0, scale * scaleW / 100, scale * scaleH / 100, 1, 1, 0, 0, op, alpha);
		}
		return (!w.loop && tick > end) ? 1 : 0;
	}
}
