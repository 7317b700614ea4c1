/*
 * Builds display strings for the rank screen from a GameRank object, using its menuTap as the
 * category index into the score and order tables.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.GameRank;

public class GameRankConnect
{
	//=====================================================================
	//=====  Rank Method
	public final static byte RANK_SCORE = 0;
	public final static byte RANK_STAR = RANK_SCORE+1;
	public final static byte RANK_MAXNUMBER = 1;

	static String[] rank_name = { "ANIMAL", "STAR" };

	public String GetRankCatName(int tap)
	{
		// Taps outside 0 to RANK_MAXNUMBER-1 yield an empty name.
		if (tap >=0 && tap <RANK_MAXNUMBER) {
			return rank_name[tap]; }
		else { return ""; }
	}
	public String GetRankString(GameRank target, int order)
	{
		switch(target.menuTap) {
		case RANK_SCORE:
			return ""+ Applet.ConvertNumberDotString(target.rank_score[target.menuTap][order] );
		case RANK_STAR:
			return ""+ Applet.ConvertNumberDotString(target.rank_score[target.menuTap][order] );
		}

		return "";
	}
	public String GetUserRankString(GameRank target)
	{
		switch(target.menuTap) {
		case RANK_SCORE:
			// Applet.infoString is shared text and is overwritten here; for example, order 12 with
			// score 3400 gives "12. (3400)".
			Applet.infoString = ""+ target.my_score[target.menuTap];
			break;
		case RANK_STAR:
			Applet.infoString = ""+ target.my_score[target.menuTap];
			break;
		default:
			Applet.infoString = "";
			break;
		}

		return target.my_order[target.menuTap] + ". ("+ Applet.infoString +")";
	}
}
