package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

/**
 * 테마 정보 관리자
 *
 */
public class ThemaProc {

	private static final String FILE_NAME				= "TMA";
	public static final int FILE_SIZE					= 100;

	private int themaIndex			;		// 테마 인덱스(암호화됨)
	public byte data[] = new byte[FILE_SIZE];
	
	public ThemaProc(int index){
		SetThemaIndex(index);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * FUNCTION    : LoadData
	 * DESCRIPTION : RMS로부터 Data를 읽어들인다.
	 * PARAMETERS  : void
	 * RETURN      : boolean true : RMS 읽기에 성공 / false : RMS 읽기 실패
	 */
	public boolean LoadData() {
		final String intoFile;
		// Each theme has its own store, named by prefix plus index, so theme 7 uses "TMA7". The
		// constructor sets the index before any load or save.
		intoFile = FILE_NAME + GetThemaIndex();
		
		boolean readRms = false;

		if( ClbRms.open(intoFile, false, FILE_SIZE) )
		{ // RMS로부터 데이터를 읽어들임
			ClbRms.readByteArray(data, 0, data.length);
			readRms = true;
		}
		else
		{ // RMS읽기 실패 -> 초기화
			// When the store cannot be opened, the buffer is refilled with a packed 0 so values
			// from a previous load do not remain. The method then returns false.
			ClbUtil.PackCipherArrayMemset(Applet.testValue, data, 0, 0, data.length);
		}

		// Close runs on both paths.
		ClbRms.close();

		return readRms;
	}

	/**
	 * FUNCTION    : SaveData
	 * DESCRIPTION : data를 RMS로 저장
	 * PARAMETERS  : void
	 * RETURN      : boolean true : RMS 쓰기에 성공 / false : RMS 쓰기 실패
	 */
	public boolean SaveData() {
		
		final String intoFile;
		intoFile = FILE_NAME + GetThemaIndex();

		boolean res = true;
		if( ClbRms.open(intoFile, true, FILE_SIZE)) {
			ClbRms.writeByteArray(data, 0, data.length);
		}
		else {
			res = false;
		}

		
		ClbRms.close();

		return res;
	}
	
	// 테마 인덱스 얻기 / 설정(암호화)
	public int GetThemaIndex(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, themaIndex);
	}
	public void SetThemaIndex(int newIndex){
		themaIndex = ClbUtil.PackValueCipher(Applet.testValue, newIndex);
	}
	
	// 정보 얻기
	public int GetData(int pos){
		return ClbUtil.GetUnpackCipherByArrayIndex4(Applet.testValue, data, pos);
	}
	
	// 정보 설정하기
	public void SetData(int pos,int value){
		ClbUtil.SetPackCipherByArrayIndex4(Applet.testValue, data, pos, value);
	}// end method
	
	// 정보 증가시키기
	public void AddData(int pos,int add){
		// Read-modify-write with no range check. Any limit is applied by the caller.
		SetData(pos, GetData(pos)+add);
	}// end method
}
