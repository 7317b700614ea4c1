/*
 * Keeps a static registry of up to 10 scene events (scene speeches, animation containers and
 * simple speech bubbles) in parallel arrays sharing one index. init must run first to empty it,
 * and events are then added with AddLoad or AddObj. Each frame, KeyControl passes keys on, Update
 * advances events and drops finished ones, and Paint draws them in index order. eventCnt is the
 * index of the last entry, so -1 means the registry is empty.
 */
package com.lanrevio.game.aiphtcas.cdata;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.SceneSpeech;
import com.lanrevio.game.aiphtcas.lib.AniContainer;
import com.lanrevio.game.aiphtcas.lib.ClbLoader;
import com.lanrevio.game.aiphtcas.lib.KeyAniManager;

public class SceneEventManage {
	public static final int REG_EVT_KIND_SPEECH = 0;
	public static final int REG_EVT_KIND_ANI = 1;
	public static final int REG_EVT_KIND_SIMPLE_SPEECH = 2;
	
	public static final int REG_EVENT_MAXNUM = 10;
	
	public static int eventCnt;
	public static int[] event_kind = new int[REG_EVENT_MAXNUM];
	public static int[] event_param1 = new int[REG_EVENT_MAXNUM];
	public static int[] event_param2 = new int[REG_EVENT_MAXNUM];
	public static Object[] event_obj = new Object[REG_EVENT_MAXNUM];

	public static void init()
	{
		eventCnt= -1;		
	}	
	
	/**
	 * Loads a speech or an animation by resource id and appends it; if loading fails it returns 0
	 * and adds nothing. Any other kind returns 1 without adding anything.
	 */
	public static int AddLoad(int kind,int param)
	{
		if(kind==REG_EVT_KIND_SPEECH)
		{
			SceneSpeech ss = new SceneSpeech();
			if(ss.LoadBinary(param)==false) return 0;
			eventCnt++;
			
			event_kind[eventCnt] = kind;
			event_obj[eventCnt] = ss; 
		} else if(kind==REG_EVT_KIND_ANI)
		{
			AniContainer acc = ClbLoader.CreateAniContainer(param);
			if(acc==null) return 0;
			eventCnt++;			
			event_kind[eventCnt] = kind;
			event_obj[eventCnt] = acc;
		}
		return 1;
	}
	/**
	 * Appends an object that is already built; eventCnt+1 must stay below REG_EVENT_MAXNUM.
	 */
	public static void AddObj(int kind,Object obj)
	{
		eventCnt++;
		event_kind[eventCnt] = kind;
		event_obj[eventCnt] = obj;
	}
	public static boolean DeleteIndex(int target)
	{
		// Frees the object according to its kind and closes the gap. With eventCnt 3 and target 1,
		// entries 2 and 3 move to slots 1 and 2, slot 3 is cleared, and eventCnt becomes 2.
		if(target>eventCnt) return false;

		if(event_kind[target]==REG_EVT_KIND_ANI)
		{
			cons.SAFE_DELETE_ANICONTAINER((AniContainer)event_obj[target]);
			event_obj[target]=null;
		} else if(event_kind[target]==REG_EVT_KIND_SPEECH)
		{
			((SceneSpeech)event_obj[target]).Free(true);
			event_obj[target]=null;
		} else if(event_kind[target]==REG_EVT_KIND_SIMPLE_SPEECH)
		{
			((SimpleSpeechObj)event_obj[target]).Free();
			event_obj[target]=null;
		}
		if(target<eventCnt)
		{
			System.arraycopy(event_kind, target+1, event_kind, target, eventCnt-target);
			System.arraycopy(event_param1, target+1, event_param1, target, eventCnt-target);
			System.arraycopy(event_param2, target+1, event_param2, target, eventCnt-target);
			System.arraycopy(event_obj, target+1, event_obj, target, eventCnt-target);
		}
		event_obj[eventCnt]=null;
		eventCnt--;
		return true;
	}
	
	public static int KeyControl(int key) // Press
	{
		for(int i = 0;i<=eventCnt;i++)
		{
			if( event_obj[i]==null ) continue;
			// Animations take no keys, and any kind other than speech is handled here as a
			// SimpleSpeechObj.
			if(event_kind[i]==REG_EVT_KIND_ANI) continue;
			{
				if(event_kind[i]==REG_EVT_KIND_SPEECH) ((SceneSpeech)event_obj[i]).KeyControl(key);
				else ((SimpleSpeechObj)event_obj[i]).KeyControl(key);
			}			
		}
		return 0;
	}
	
	public static void DeleteAll()
	{
		// Deleting from the end means no entries have to be shifted.
		for(int i = eventCnt;i>=0;i--)
		{
			DeleteIndex(i);
		}
	}
	
	public static int Update() // Run
	{
		for(int i = 0;i<=eventCnt;i++)
		{
			if( event_obj[i]==null ) continue;
			if(event_kind[i]==REG_EVT_KIND_ANI)
			{
				// A positive result from an animation, or a negative one from a speech, ends the
				// event; i steps back because the next entry has moved into this slot.
				int ani_r = AniContainer.Update(((AniContainer)event_obj[i]));
				if(ani_r>0)
				{
					DeleteIndex(i);
					i--;
					continue;
				}
			} else if(event_kind[i]==REG_EVT_KIND_SPEECH)
			{
				int speech_r = ((SceneSpeech)event_obj[i]).Run();
				if(speech_r<0)
				{
					DeleteIndex(i);
					i--;
					continue;
				}
			} else
			{
				int speech_r = ((SimpleSpeechObj)event_obj[i]).Run();
				if(speech_r<0)
				{
					DeleteIndex(i);
					i--;
					continue;
				}
			}
		}
		// Returns -1 when no events remain.
		return eventCnt;
	}
	
	public static void Paint() // draw
	{
		for(int i =0;i<=eventCnt;i++)
		{
			if( event_obj[i]==null ) continue;
			if(event_kind[i]==REG_EVT_KIND_ANI)
			{
				int ani_r = KeyAniManager.Paint_OP_Container_Ani((AniContainer)event_obj[i],((AniContainer)event_obj[i]).tick,event_param1[i],event_param2[i],0, 100, 100, 0, 0, 0,0,0L);
				if(ani_r>0)
				{
					DeleteIndex(i);
					i--;
					continue;
				}
			} else if(event_kind[i]==REG_EVT_KIND_SPEECH)
			{
				// The speech is made the current one on gameScript before it draws.
				Applet.gameScript.SetCurFileSpeechObj((SceneSpeech)event_obj[i]);
				((SceneSpeech)event_obj[i]).Draw();
			} else
			{
				((SimpleSpeechObj)event_obj[i]).Draw();
			}
		}
	}
}
