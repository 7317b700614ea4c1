/*
 * Holds one moving effect: the state and tick counters, the vectors for its movement, and a kind
 * plus five long values. The kind and the values are stored only through ClbUtil's pack and unpack
 * calls with Applet.testValue, so they must be read and written through the getters and setters.
 * init resets both the values and the state.
 */
package com.lanrevio.game.aiphtcas.game;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;
import com.lanrevio.game.aiphtcas.lib.stVector2;

public class MoveApplyEffect
{
	public byte state;
	public int state_tick;
	public int tick;
	private byte kind;
	/**
	 * Five slots, so valid indexes for GetValue, SetValue and AddValue are 0 to 4.
	 */
	private long[] value = new long[5];
	public int param;
	public int force;
	public stVector2 curvec = new stVector2();
	public stVector2 targetpos = new stVector2();
	public stVector2 moveVec = new stVector2();
	public stVector2 beforeVec = new stVector2();
	public stVector2 calcVec = new stVector2();
	
	public void init()
	{
		// Fills every slot with the packed form of 0, so GetValue returns 0 afterwards.
		ClbUtil.PackCipherLongArrayMemset(Applet.testValue, value, 0, 0, value.length);
		ChangeState(0);
	}

	public void ChangeState(int s)
	{
		state = (byte)s;
		state_tick = 0;
	}
	
	public void Copy(MoveApplyEffect effect)
	{
		kind = effect.kind;
		// Copies the stored words as they are, which is valid while both objects are packed with
		// the same Applet.testValue.
		System.arraycopy(effect.value, 0, this.value, 0, this.value.length);
		state = effect.state;
		state_tick = effect.state_tick;
		tick = effect.tick;
		param = effect.param;
		force = effect.force;
		curvec.copy(effect.curvec);
		targetpos.copy(effect.targetpos);
		moveVec.copy(effect.moveVec);
		beforeVec.copy(effect.beforeVec);
		calcVec.copy(effect.calcVec);
	}	
	
	public byte GetKind()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind);
	}
	
	public void SetKind(byte k)
	{
		kind = ClbUtil.PackValueCipher(Applet.testValue, k);
	}
	
	public long GetValue(int idx)
	{
		return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.testValue, value, idx);
	}
	
	public void SetValue(int idx, long longValue)
	{
		ClbUtil.SetPackCipherByLongArrayIndex(Applet.testValue, value, idx, longValue);
	}
	
	public void AddValue(int idx, long longValue)
	{
		// Unpacks, adds and packs again; a sum past the long range wraps, as Java long addition
		// does.
		SetValue(idx, GetValue(idx) + longValue);
	}	
}
