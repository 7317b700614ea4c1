/*
 * Keeps a user's basic profile (device type, version, three timestamps, a unique number) and four
 * plain strings. Each numeric field is stored packed through ClbUtil with Applet.testValue, so
 * code outside the getters and setters never sees a plain value. SaveData and LoadData stream all
 * fields through ClbRms in one fixed order, so the two must change together. Neither opens or
 * closes a record; the caller has to do that around them.
 */
package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

/**
 * 유저 데이터 클래스
 */
public class UserData {
	//--- 기본 정보
	private byte		deviceType			;										//  1
	private short		version				;									//  2
	private long		regInitDate			;	//  8						// 시작한 날짜
	private long		loginLast			;	//  8						// 마지막 로그인 날자
	private long		logoutLast			;	//  8						// 마지막 로그아웃 날자
	private long		uniqueNum			;	//  8						// 유니크번호
	
	//--- 기타 유저관련 정보
	public String id, nickName, lang, pushId;

	/**
	 * Goes through the setters so even zeros are stored packed, which the getters expect. The
	 * strings become empty so SaveData's getBytes calls never meet null.
	 */
	public void initialize()
	{
		// 초기화
		SetDeviceType((byte)0);
		SetVersion((short)0);
		SetRegInitDate(0);
		SetLoginLast(0);
		SetLogoutLast(0);
		SetUniqueNum(0);
		
		id = "";
		nickName = "";
		pushId = "";
		lang = "";
	}
	
	/**
	 * Writes the packed values exactly as held in memory. Each string follows as a short byte
	 * count and then its bytes, so a 5-byte id takes 2 + 5 = 7 bytes. The result is always 1.
	 */
	public int SaveData()
	{
		//--- 기본 정보
		ClbRms.writeByte(deviceType);
		ClbRms.writeShort(version);
		ClbRms.writeLong(regInitDate);
		ClbRms.writeLong(loginLast);
		ClbRms.writeLong(logoutLast);
		ClbRms.writeLong(uniqueNum);
		
		byte[] szTmp;
		// getBytes uses the platform default charset, as does LoadData's new String. The short
		// prefix carries at most 32767 bytes per string.
		szTmp = id.getBytes();
		ClbRms.writeShort((short)szTmp.length);
		ClbRms.writeByteArray(szTmp, 0, szTmp.length);

		szTmp = nickName.getBytes();
		ClbRms.writeShort((short)szTmp.length);
		ClbRms.writeByteArray(szTmp, 0, szTmp.length);
		
		szTmp = pushId.getBytes();
		ClbRms.writeShort((short)szTmp.length);
		ClbRms.writeByteArray(szTmp, 0, szTmp.length);
		
		szTmp = lang.getBytes();
		ClbRms.writeShort((short)szTmp.length);
		ClbRms.writeByteArray(szTmp, 0, szTmp.length);
		
		return 1;
	}

	/**
	 * Reads in exactly SaveData's order and assigns fields directly, without setters, because the
	 * stored values are already packed.
	 */
	public int LoadData()
	{
		//--- 기본 정보
		deviceType = ClbRms.readByte();
		version = ClbRms.readShort();
		regInitDate = ClbRms.readLong();
		loginLast = ClbRms.readLong();
		logoutLast = ClbRms.readLong();
		uniqueNum = ClbRms.readLong();	
		
		int nLen;
		byte[] bTmp;
		// A negative count read here makes new byte[nLen] throw NegativeArraySizeException.
		nLen = ClbRms.readShort();
		bTmp = new byte[nLen];
		ClbRms.readByteArray(bTmp, 0, nLen);
		id = new String(bTmp);
		
		nLen = ClbRms.readShort();
		bTmp = new byte[nLen];
		ClbRms.readByteArray(bTmp, 0, nLen);
		nickName = new String(bTmp);
		
		nLen = ClbRms.readShort();
		bTmp = new byte[nLen];
		ClbRms.readByteArray(bTmp, 0, nLen);
		pushId = new String(bTmp);
		
		nLen = ClbRms.readShort();
		bTmp = new byte[nLen];
		ClbRms.readByteArray(bTmp, 0, nLen);
		lang = new String(bTmp);
		
		return 1;
	}
	
	//------------------------------------------------------------------------------------------------
	// 디바이스 타입
	public byte GetDeviceType(){
		// Every getter unpacks with the same Applet.testValue key that its setter packed with.
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, deviceType);
	}
	public void SetDeviceType(byte newType){
		deviceType = ClbUtil.PackValueCipher(Applet.testValue, newType);
	}
	
	// 버전 정보
	public short GetVersion(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, version);
	}
	public void SetVersion(short newData){
		version = ClbUtil.PackValueCipher(Applet.testValue, newData);
	}
	
	// 최초 등록 날짜 정보
	public long GetRegInitDate(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, regInitDate);
	}
	public void SetRegInitDate(long newData){
		regInitDate = ClbUtil.PackValueCipher(Applet.testValue, newData);
	}
	
	// 마지막 로그인 날짜 정보
	public long GetLoginLast(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, loginLast);
	}
	public void SetLoginLast(long newData){
		loginLast = ClbUtil.PackValueCipher(Applet.testValue, newData);
	}

	// 마지막 로그아웃 날짜 정보
	public long GetLogoutLast(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, logoutLast);
	}
	public void SetLogoutLast(long newData){
		logoutLast = ClbUtil.PackValueCipher(Applet.testValue, newData);
	}
	
	// 유니크 번호
	public long GetUniqueNum(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, uniqueNum);
	}
	public void SetUniqueNum(long newData){
		uniqueNum = ClbUtil.PackValueCipher(Applet.testValue, newData);
	}
}
