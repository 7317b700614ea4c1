package com.lanrevio.game.aiphtcas.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.TouchScreen;
import com.lanrevio.game.aiphtcas.canvas.data.View_Gallery;

/**
 * The gallery (screen 13): the themes' grid, an album of a theme's earned stage pictures paged
 * by the arrows and by drags, back to the grid and to the main menu.
 */
public class GalleryTest extends MenuHarness {

	View_Gallery gallery() {
		return Applet.gallery;
	}

	void openGallery() {
		openFromMenu(ICON_GALLERY, 13);
		until("gallery grid", 60, () -> gallery().state == View_Gallery.STATE_RUN && gallery().step == 0);
	}

	/** Grid cell of theme i (rows of three from y = lcd_ch-545 in steps of 290, columns of 220 from x = 30). */
	void tapTheme(int i) {
		tap(140 + (i % 3) * 220, 240 + (i / 3) * 290);
	}

	void openAlbum(int theme) {
		tapTheme(theme);
		frames(3);
		tapTheme(theme);
		until("album", 30, () -> gallery().step == 1);
		frames(5);
	}

	void waitPage() {
		frames(12);
	}

	@Test
	public void albumPagesByArrowsAndDragsAndGoesBack() {
		toMainMenu();
		// Stages are cleared by won games (chance); three cleared stages of theme 0 stand for them.
		Applet.themaManager.SetData(0, 0, 3);
		openGallery();

		openAlbum(0);
		assertEquals(0, gallery().galleryIndex);
		assertNotNull(gallery().imgPicture[1]);

		tap(680, 660);				// right arrow: next
		waitPage();
		assertEquals(1, gallery().galleryIndex);
		drag(600, 640, 200, 640);	// drag left: next
		waitPage();
		assertEquals(2, gallery().galleryIndex);
		drag(200, 640, 600, 640);	// drag right: previous
		waitPage();
		assertEquals(1, gallery().galleryIndex);
		tap(40, 660);				// left arrow: previous
		waitPage();
		assertEquals(0, gallery().galleryIndex);

		back();
		until("grid", 30, () -> gallery().step == 0);
		frames(3);
		back();
		untilScreen(5, 60);
	}

	// pictures up to the cleared count (the stage being played) can be seen, no further; none before the first
	@Test
	public void pagingStopsAtTheEarnedPictures() {
		toMainMenu();
		Applet.themaManager.SetData(0, 0, 1);
		openGallery();
		openAlbum(0);

		tap(40, 660);
		waitPage();
		assertEquals(0, gallery().galleryIndex);
		tap(680, 660);
		waitPage();
		tap(680, 660);
		waitPage();
		drag(600, 640, 200, 640);
		waitPage();
		assertEquals(1, gallery().galleryIndex);
	}

	// a locked theme (after the first one not yet cleared) is not opened, even by two taps
	@Test
	public void lockedThemeOpensNoAlbum() {
		toMainMenu();
		openGallery();
		tapTheme(1);
		frames(3);
		tapTheme(1);
		frames(20);
		assertEquals(0, gallery().step);
		assertEquals(-1, gallery().curCharacter);
	}

	// The grid scrolls by its own range, set from the unlocked themes, whatever range the theme
	// list (or a game's payout table) left in the same touch area.
	@Test
	public void gridScrollsByItsOwnRange() {
		toMainMenu();
		// nine themes cleared (won games) unlock the tenth: 13 cells, five rows, one row to scroll
		for(int t = 0; t < 9; t++)
			Applet.themaManager.SetData(t, 0, 50);
		openGallery();
		drag(360, 1000, 360, 300);
		frames(20);
		assertEquals(-View_Gallery.THEMA_Y_GAP, TouchScreen.mTouchArea[0].curDrag.y);
		back();
		untilScreen(5, 60);
		frames(20);

		// the theme list sets its own range (95 rows) in the same area; back to the menu from it
		tap(660, 40);
		untilScreen(4, 60);
		frames(30);
		until("main menu", 200, () -> {
			if(screen() == 4)		tap(360, 240);
			frames(10);
			return screen() == 5;
		});
		frames(30);
		openGallery();
		drag(360, 1000, 360, 300);
		drag(360, 1000, 360, 300);
		frames(20);
		assertEquals(-View_Gallery.THEMA_Y_GAP, TouchScreen.mTouchArea[0].curDrag.y);
	}
}
