/*
 * Maps chip purchases between game indices and store product ids and grants the chips bought.
 * BuyLink fills the GameNet request through BuySet and opens the purchase dialog. For a reported
 * product, BuyApplyByProductid finds its index, refills the request and calls CashBuyApply, which
 * adds the chips and saves. payCount on the GameNet object allows one grant per reset.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cdata.GameNet;
import com.lanrevio.game.aiphtcas.data.CharacterManager;

public class GameNetConnect
{
	public static String ACTUAL_BUY_MENT = "";
	public static final short BUY_KIND_CHIP = 0;

	/**
	 * This array is keyed by chip index, and an index must also be valid in SkillBox's
	 * CASH_CHIP_NAME and CASH_CHIP_MONEY, since BuySet reads all three directly.
	 */
	public static final String[] PAYMENT_ID_CHIP = {
		"aiphtcas.006"
		, "aiphtcas.005"
		, "aiphtcas.004"
		, "aiphtcas.003"
		, "aiphtcas.002"
		, "aiphtcas.001"
	};
	public static int bander_kind;
	public static String AppID = "com.lanrevio.game.aiphtcas";

	public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	//=====================================================================
	//=========  Game Specific ( BUY Proc)
	public boolean BuySet(GameNet target, int kind, int subkind, int index, int param2)
	{
		// Only subkind 0 is handled; any other subkind sets message 10 and fails.
		if (subkind != 0) {
			target.SetMessage(10, 0);
			return false;
		}

		target.payCodeId = PAYMENT_ID_CHIP[index];
		target.bp_pay_name = SkillBox.CASH_CHIP_NAME[index];
		target.pay_money = SkillBox.CASH_CHIP_MONEY[index];
		target.bp_pay_money = target.pay_money + "";

		target.storeKind = kind;
		target.storeSub = subkind;
		target.storeParam = index;
		target.storeParam2 = param2;
		return true;
	}
	public boolean BuyLink(GameNet target, int kind, int subkind, int index, int param2)
	{

		if (BuySet(target, kind, subkind, index, param2) == false)
			return false;

		target.buyResult = 0;

		Applet.mainApp.IAP_popPurchaseDlg(target.payCodeId, target.bp_pay_id, subkind, index);
		
		return true;
	}

	public boolean	CashBuyApply(GameNet target) {
		return CashBuyApply(target, target.storeSub, target.storeParam, target.storeParam2);
	}
	public boolean	CashBuyApply(GameNet target, int subkind, int index, int param2) {
		// A payCount above 0 means this request was already handled, so its chips are not granted
		// twice.
		if (target.payCount > 0) {
			return false;
		}

		if (subkind != 0) {
			++target.payCount;
			return false;
		}

		if (index >= 0 && index < SkillBox.CASH_CHIP_MAXNUM) {
			// This adds the pack's chips to the default hero, saves, rechecks the bet against the
			// new money and plays voice 11.
			CharacterManager.defaultHeroData.AddMoney(SkillBox.CASH_CHIP_CNT[index]);
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
			GameMain.CheckBetMoney(0);
			GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 11, 0, 0, 0);
			++target.payCount;
		}

		return false;
	}
	public boolean BuyApplyByProductid(String productid)
	{
		int i;
		// Clearing payCount lets the CashBuyApply below grant this product. The id match is exact,
		// an unknown id returns false with nothing set, and productid must not be null.
		Applet.gameNet.payCount = 0;

		for (i=0; i<PAYMENT_ID_CHIP.length; ++i) {
			if (productid.equals(PAYMENT_ID_CHIP[i])) {
				BuySet(Applet.gameNet, 1, 0, i, 0);
				CashBuyApply(Applet.gameNet);
				return true;
			}
		}
		return false;
	}
	public float CheckPurchaseMoney(int kind,int subkind,int index)
	{
		return 0;	// free
	}
}
