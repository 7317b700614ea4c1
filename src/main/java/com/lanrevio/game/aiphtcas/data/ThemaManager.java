package com.lanrevio.game.aiphtcas.data;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.lib.ClbUtil;

/**
 * 테마 정보 관리자
 *
 */
public class ThemaManager {
	
	public static final byte DATA_POS							= 0;			// 자료인덱스:스테이지 클리어 개수(0~50)
	public static final byte DATA_PARAM							= 8;
	
	public static final byte THEMA_MAX							= 96;			// 테마 개수
	public static final byte THEMA_STAGE_MAX					= 50;			// 테마당 최대 스테이지 개수
	public static final byte DATA_STEP							= 4;
	public static final byte THEMA_OPEN_LIMIT					= 50;
	/**
	 * Resource start index of each theme is theme*50, so theme 3 starts at 150 and theme 95 at
	 * 4750. GetRidByPos adds the image number to this.
	 */
	public static final int[] ThemaResourceStartIndex			= {
																		0+0,1*THEMA_STAGE_MAX+0,2*THEMA_STAGE_MAX+0,3*THEMA_STAGE_MAX+0,
																		4*THEMA_STAGE_MAX+0,5*THEMA_STAGE_MAX+0,6*THEMA_STAGE_MAX+0,7*THEMA_STAGE_MAX+0,
																		8*THEMA_STAGE_MAX+0,9*THEMA_STAGE_MAX+0,10*THEMA_STAGE_MAX+0,11*THEMA_STAGE_MAX+0,
																		12*THEMA_STAGE_MAX+0,13*THEMA_STAGE_MAX+0,14*THEMA_STAGE_MAX+0,15*THEMA_STAGE_MAX+0,
																		16*THEMA_STAGE_MAX+0,17*THEMA_STAGE_MAX+0,18*THEMA_STAGE_MAX+0,19*THEMA_STAGE_MAX+0,
																		20*THEMA_STAGE_MAX+0,21*THEMA_STAGE_MAX+0,22*THEMA_STAGE_MAX+0,23*THEMA_STAGE_MAX+0,
																		24*THEMA_STAGE_MAX+0,25*THEMA_STAGE_MAX+0,26*THEMA_STAGE_MAX+0,27*THEMA_STAGE_MAX+0,
																		28*THEMA_STAGE_MAX+0,29*THEMA_STAGE_MAX+0,30*THEMA_STAGE_MAX+0,31*THEMA_STAGE_MAX+0,
																		32*THEMA_STAGE_MAX+0,33*THEMA_STAGE_MAX+0,34*THEMA_STAGE_MAX+0,35*THEMA_STAGE_MAX+0,
																		36*THEMA_STAGE_MAX+0,37*THEMA_STAGE_MAX+0,38*THEMA_STAGE_MAX+0,39*THEMA_STAGE_MAX+0,
																		40*THEMA_STAGE_MAX+0,41*THEMA_STAGE_MAX+0,42*THEMA_STAGE_MAX+0,43*THEMA_STAGE_MAX+0,
																		44*THEMA_STAGE_MAX+0,45*THEMA_STAGE_MAX+0,46*THEMA_STAGE_MAX+0,47*THEMA_STAGE_MAX+0,
																		48*THEMA_STAGE_MAX+0,49*THEMA_STAGE_MAX+0,50*THEMA_STAGE_MAX+0,51*THEMA_STAGE_MAX+0,
																		52*THEMA_STAGE_MAX+0,53*THEMA_STAGE_MAX+0,54*THEMA_STAGE_MAX+0,55*THEMA_STAGE_MAX+0,
																		56*THEMA_STAGE_MAX+0,57*THEMA_STAGE_MAX+0,58*THEMA_STAGE_MAX+0,59*THEMA_STAGE_MAX+0,
																		60*THEMA_STAGE_MAX+0,61*THEMA_STAGE_MAX+0,62*THEMA_STAGE_MAX+0,63*THEMA_STAGE_MAX+0,
																		64*THEMA_STAGE_MAX+0,65*THEMA_STAGE_MAX+0,66*THEMA_STAGE_MAX+0,67*THEMA_STAGE_MAX+0,
																		68*THEMA_STAGE_MAX+0,69*THEMA_STAGE_MAX+0,70*THEMA_STAGE_MAX+0,71*THEMA_STAGE_MAX+0,
																		72*THEMA_STAGE_MAX+0,73*THEMA_STAGE_MAX+0,74*THEMA_STAGE_MAX+0,75*THEMA_STAGE_MAX+0,
																		76*THEMA_STAGE_MAX+0,77*THEMA_STAGE_MAX+0,78*THEMA_STAGE_MAX+0,79*THEMA_STAGE_MAX+0,
																		80*THEMA_STAGE_MAX+0,81*THEMA_STAGE_MAX+0,82*THEMA_STAGE_MAX+0,83*THEMA_STAGE_MAX+0,
																		84*THEMA_STAGE_MAX+0,85*THEMA_STAGE_MAX+0,86*THEMA_STAGE_MAX+0,87*THEMA_STAGE_MAX+0,
																		88*THEMA_STAGE_MAX+0,89*THEMA_STAGE_MAX+0,90*THEMA_STAGE_MAX+0,91*THEMA_STAGE_MAX+0,
																		92*THEMA_STAGE_MAX+0,93*THEMA_STAGE_MAX+0,94*THEMA_STAGE_MAX+0,95*THEMA_STAGE_MAX+0,
																	};

	public ThemaProc[] themas									= new ThemaProc[THEMA_MAX];	// 테마들 
	private int curThema;	// 현재 테마인덱스(암호화됨)
	public int themaLastMenuY;
	public int galleryLastY;
	
	// 초기화
	public void Init(){
		
		// 테마 정보 생성
		for(int i=0;i<THEMA_MAX;i++){
			// Every slot must exist before LoadDataAll runs, because LoadData calls into each
			// element.
			themas[i] = new ThemaProc(i);
		}
		
		// 정보로딩
		LoadDataAll();
		
		// 현재 테마 로드
		int loadValue = GetCurPlayThema();
		// A stored value outside 0..95 falls back to theme 0.
		if(loadValue>=0 && loadValue<THEMA_MAX){
			SetCurThema(loadValue);	
		}else{
			SetCurThema(0);
		}
		
		// UI 정보 초기화 (메뉴 항목 높이 290, 갤러리 3열)
		themaLastMenuY = -290*GetCurThema();
		galleryLastY = -290*(GetCurThema()/3);
		
	}//end method

	// 정보로딩
	public void LoadDataAll(){
		for(int i=0;i<THEMA_MAX;i++){
			LoadData(i);
		}
	}//end method
	
	// 테마 정보 로딩
	public void LoadData(int nThema){
		if(nThema>=0 && nThema<THEMA_MAX){
			themas[nThema].LoadData();
		}
	}//end method
	
	// 테마 정보 저장
	public void SaveData(int nThema){
		if(nThema>=0 && nThema<THEMA_MAX){
			themas[nThema].SaveData();
		}
	}//end method

	// 스테이지 클리어 개수 얻기(전체)
	public int GetClearStageCntAll(){
		// Sums the raw stored counts. Unlike GetData(nThema,pos), these are not capped at
		// THEMA_OPEN_LIMIT.
		int nAllClearCnt = 0;
		for(int i=0;i<THEMA_MAX;i++){
			// 테마당 클리어 개수 갱신
			nAllClearCnt += themas[i].GetData(DATA_POS);
		}
		return nAllClearCnt;
	}
	
	// ---------------------------------- 테마 정보 얻기 / 설정 ----------------------------------
	
	// 스테이지 클리어 개수 얻기
	public int GetClearStageCnt(int nThema){
		if(nThema<0 || nThema>=THEMA_MAX){
			return 0;
		}
		return themas[nThema].GetData(DATA_POS);
	}
	
	// 테마 정보 얻기
	public int GetData(int pos){
		return GetData(GetCurThema(),pos);
	}
	
	// 테마 정보 얻기
	public int GetData(int nThema,int pos){
		if(nThema<0 || nThema>=THEMA_MAX){
			return 0;
		}
		int value = themas[nThema].GetData(pos);
		// Clear counts read through here never exceed 50, even if a higher value was stored
		// through AddData.
		if(pos==DATA_POS){
			if(value>THEMA_OPEN_LIMIT){
				value = THEMA_OPEN_LIMIT;
			}
		}
		return value;
	}
	
	// 테마 정보 설정하기
	public void SetData(int pos,int value){
		SetData(GetCurThema(),pos,value);
	}
	
	// 테마 정보 설정하기
	public void SetData(int nThema,int pos,int value){
		if(nThema<0 || nThema>=THEMA_MAX){
			return;
		}
		// 스테이지 클리어는 최대 스테이지 개수만큼 밖에 안 올라간다
		if(pos==DATA_POS){
			if(value>THEMA_OPEN_LIMIT){
				// 최대 개방 스테이지 개수 제한
				value = THEMA_OPEN_LIMIT;
			}
		}
		themas[nThema].SetData(pos,value);
	}
	
	// 테마 정보 증가시키기
	public void AddData(int pos,int add){
		AddData(GetCurThema(),pos,add);
	}
	
	// 테마 정보 증가시키기
	public void AddData(int nThema,int pos,int add){
		if(nThema<0 || nThema>=THEMA_MAX){
			return;
		}
		// No cap is applied here, so AddData on DATA_POS can store more than 50.
		themas[nThema].AddData(pos,add);
	}
	
	// 현재 플레이하고 있는 테마 얻기(스테이지 클리어 정보에 따라 달라진다)
	public int GetCurPlayThema(){
		// Returns the first theme with fewer than 50 clears. If all 96 are full, the last theme,
		// 95, is returned.
		for(int i=0;i<THEMA_MAX;i++){
			// 테마 이용 가능 여부 확인
			int nStageClearCnt = GetClearStageCnt(i);
			if(nStageClearCnt<THEMA_STAGE_MAX){
				// 최대 클리어가 안된 테마면 그거 선택하면 됨
				return i;
			}
		}
		return THEMA_MAX-1;
	}
	
	// 현재 선택된 테마 인덱스 얻기(암호화 푼)
	public int GetCurThema(){
		// curThema holds the packed value and must be read only through here. A result outside
		// 0..95 is returned as 0.
		int decValue = ClbUtil.GetUnpackValueCipher(Applet.testValue, curThema);
		if(decValue<0 || decValue>=THEMA_MAX){
			decValue = 0;
		}
		return decValue;
	}
	
	// 현재 선택된 테마 인덱스 설정(암호화 넣은)
	public void SetCurThema(int newIndex){
		int temp = newIndex;
		if(newIndex<0 || newIndex>=THEMA_MAX){
			temp = 0;
		}
		curThema = ClbUtil.PackValueCipher(Applet.testValue, temp);
	}
	
	// 선택한 캐릭터 인덱스 얻기(테마 / 캐릭터 / 그림)
	public int GetCharacterIndexByResInt(int nIndex){
		// Splits a four-digit number into its upper two digits: 1234 gives 12. Values outside
		// 0..9999 give 0.
		if(nIndex<0 || nIndex>=10000){
			return 0;
		}
		return nIndex/100;
	}
	
	// 선택한 그림의 그림 인덱스 얻기(테마 / 캐릭터 / 그림)
	public int GetPictureIndexByResInt(int nIndex){
		if(nIndex<0 || nIndex>=10000){
			return 0;
		}
		
		// Lower two digits: 1234 gives 34.
		return nIndex%100;
	}// end method
	
	// 테마와 이미지 번호에 따른 리소스 아이디 산출하기
	public int GetRidByPos(int nThema,int nSelectedImage){
		if(nThema<0 || nThema>=THEMA_MAX){
			return 0;
		}
		// Image numbers of 50 and above are clamped to 49. Theme 2 with image 60 gives 100+49=149.
		if(nSelectedImage>=THEMA_STAGE_MAX){
			nSelectedImage = THEMA_STAGE_MAX-1;
		}
		return ThemaResourceStartIndex[nThema]+nSelectedImage;
	}// end method
	
	// 유효한 테마 인덱스인지
	public boolean CheckValidThemaByIndex(int nThemaIndex){
		if(nThemaIndex<0 || nThemaIndex>=THEMA_MAX){
			return false;
		}
		return true;
	}
}
