/*
 * Converts live game state into a versioned JSON snapshot, stores it in SharedPreferences, and
 * writes a loaded snapshot back into the game. SetSavedataByGamedata reads fields from Applet,
 * CharacterManager and the per-game record files opened through ClbRms into one map of named
 * number lists. toString wraps that map with a version, a time and a description. loadFromJson
 * reverses that wrapping, and ApplyGameBySavedata pushes each list back into the same objects and
 * files. Writer and reader share fixed positional layouts, so the order of values in each list is
 * the contract between them. The only state is the savedata map, which must be filled before it is
 * saved or applied.
 */
package com.lanrevio.game.aiphtcas.savegame;

import android.content.SharedPreferences;
import android.util.Log;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.cons;
import com.lanrevio.game.aiphtcas.data.CharacterManager;
import com.lanrevio.game.aiphtcas.data.GameCharInfo_Woman;
import com.lanrevio.game.aiphtcas.game.LanguageGlobal;
import com.lanrevio.game.aiphtcas.lib.ClbRms;
import com.lanrevio.game.aiphtcas.lib.ClbSound;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedGameData {
    private static final String TAG = "SavedGame";
    /**
     * loadFromJson rejects any other version string, so changing this value makes every snapshot
     * written before the change fail to load with an exception.
     */
    private static final String SERIAL_VERSION = "1.0";

    /**
     * Keys come from SAVE_IDX_NAME and values are lists of boxed numbers; after a load this map is
     * replaced by the one Jackson builds, whose lists hold Integer or Long rather than the Byte or
     * Short values that were written.
     */
    Map<String,Object> savedata = new HashMap<>();
    /**
     * Each constant is both an index into SAVE_IDX_NAME and a switch case in ApplyGameBySavedata;
     * several are also passed to Applet.SaveFile as ids.
     */
    public final static int SAVE_IDX_OPTION = 0;
    public final static int SAVE_IDX_GAMEDATA = 1;
    public final static int SAVE_IDX_CIPHER = 2;
    public final static int SAVE_IDX_HERO_INFO = 3;

    public final static int SAVE_IDX_THEMA = 4;
    public final static int SAVE_IDX_NPC_THEMA = 5;
    public final static int SAVE_IDX_WORKS = 6;
    public final static int SAVE_IDX_ADS = 7;

    public final static int SAVE_IDX_PURCHASE_DATA = 8;
    public final static int SAVE_IDX_ENTER_BONUS = 9;
    
    /**
     * For this block, idx minus SAVE_IDX_RILL15 gives 0 to 9, which selects both the record layout
     * and the entry in cons.saveFileName.
     */
    public final static int SAVE_IDX_RILL15 = 10;
    public final static int SAVE_IDX_RILL9 = 11;
    public final static int SAVE_IDX_VPOCKER = 12;
    public final static int SAVE_IDX_BLACKJACK = 13;
    public final static int SAVE_IDX_BACCARAT = 14;
    public final static int SAVE_IDX_3POKER = 15;
    public final static int SAVE_IDX_HOLDEM = 16;
    public final static int SAVE_IDX_CARIBBEAN = 17;
    public final static int SAVE_IDX_ROULETTE = 18;
    public final static int SAVE_IDX_SICBO = 19;

    /**
     * Equals the length of SAVE_IDX_NAME (20) and bounds the apply loop.
     */
    public final static int SAVE_IDX_MAXNUM = 20;

    /**
     * These strings are the JSON keys of each section; renaming one, including the non-ASCII
     * apostrophe in the hold'em key, leaves sections in existing snapshots unread, because lookups
     * fail silently and the section is skipped.
     */
    public static String[] SAVE_IDX_NAME = {
            "option",
            "gamedata",
            "cipher",
            "hero_info",
            "thema",
            "npc_thema",
            "works",
            "ads",
            "purchase_data",
            "enter_bonus",
            "Video_Slots",
            "Pachi_Slot",
            "Video_Poker",
            "Black_Jack",
            "Baccarat",
            "Three_Card_Poker",
            "Texas_Hold’em",
            "Caribbean_Poker",
            "Roulette",
            "Sic_bo",
    };


    /**
     * Starts with an empty map, so isZero is true until SetSavedataByGamedata or loadFromJson
     * fills it.
     */
    public SavedGameData() {
    }

    /**
     * Loads a saved game from the Shared Preference
     *
     * @param prefSet preference
     * @param prefPath Key path of the preference
     */
    public SavedGameData(SharedPreferences prefSet, String prefPath) {
        // A missing key yields the empty string, which loadFromJson treats as no data and leaves
        // the map empty.
        loadFromJson(prefSet.getString(prefPath, ""));
    }

    /**
     * Loads a saved game from a JSON string.
     *
     * @param json The saved game as JSON.
     */
    public SavedGameData(String json){
        // A null argument leaves the map empty without calling loadFromJson.
        if(json==null){
            return;
        }
        loadFromJson(json);
    }

    public SavedGameData(byte[] json) {
        if(json==null){
            return;
        }
        // Decodes with the platform default charset, the same one toBytes encodes with.
        loadFromJson(new String(json));
    }

    /**
     * Zeros out any existing data in this SavedGame File and loads what is provided
     *
     * @param json The saved game as JSON.
     */
    public void loadFromJson(String json){
        // Clearing first means a blank or unparsable input leaves the object empty instead of
        // holding older data.
        zero();

        // Whitespace-only input counts as empty.
        if(json==null  || json.trim().equals(""))
            return;

        try {
            JSONObject jsonObj = new JSONObject(json);
            // A missing "version" or "data" key raises JSONException, which takes the logging
            // branch below instead of the rethrow branch.
            String version = jsonObj.getString("version");
            if( !version.equals( SERIAL_VERSION ) )
                throw new RuntimeException("Unexpected loot format " + version);
            // "data" holds the section map as a string of JSON inside the outer object, so it is
            // parsed a second time here by Jackson.
            String datastr = jsonObj.getString("data");
            ObjectMapper mapper = new ObjectMapper();
            // Jackson picks Integer for numbers that fit in an int and Long for larger ones, which
            // is why the apply code goes through toString and Long.parseLong for the long fields.
            savedata = mapper.readValue(datastr,  new TypeReference<Map<String,Object>>(){});

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "Save data has a syntax error: " + json, e);
            // Syntax errors in the outer object are only logged, leaving an empty snapshot so
            // ApplyGameBySavedata returns false.
            savedata.clear();
        }catch (Exception e) {
            // Every other failure, including the version mismatch thrown above and Jackson parse
            // errors, is wrapped and rethrown to the caller.
            e.printStackTrace();
            throw new RuntimeException("Save data has an invalid number in it: " + json, e);
        }


    }

    @Override
    public String toString(){

        try {
            // The output holds "version", "time", "scription" and "data"; GetSavedTimeByShared and
            // GetSavedScriptionByShared read the middle two without parsing "data".
            JSONObject jsonObj = new JSONObject();
            ObjectMapper mapper = new ObjectMapper();
            jsonObj.put("version",SERIAL_VERSION);
            // The pattern yields a local-time stamp such as year/month/day hours:minutes:seconds,
            // with 24-hour hours.
            SimpleDateFormat date_fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String nowTime = date_fmt.format(new Date(System.currentTimeMillis()));
            jsonObj.put("time",nowTime);
            // Reads the description from the shared Applet.savedGame instance, not from this
            // object.
            jsonObj.put("scription",Applet.savedGame.CurSavedGameDescription());

            // Serializing the map separately and storing it as a string is what makes loadFromJson
            // need two parse steps.
            String data = mapper.writeValueAsString(savedata);
            jsonObj.put("data", data);

            return jsonObj.toString();
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", e);
        }
    }

    /**
     * Uses the platform default charset, matching the byte[] constructor.
     */
    public byte[] toBytes(){
        return toString().getBytes();
    }

    /**
     * Applies the saved game to the actual game if there is data.
     * @return Whether there was data that was applied or not.
     */
    public boolean ApplyGameBySavedata(){
        // An empty snapshot changes nothing and skips all the SaveFile calls below.
        if(isZero())
            return false;

        // Sections are applied in index order; a key absent from the snapshot leaves that part of
        // the game as it is.
        for(int idx = 0; idx<SAVE_IDX_MAXNUM; idx++){
            Object obj = savedata.get( SAVE_IDX_NAME[idx] );
            if( obj==null )
                continue;

            // Each section has its own try block, so an exception stops only the current section;
            // values set before the failing element stay set and later sections still run.
            try {
                List<Integer> objlist = null;
                switch(idx){
                    case SAVE_IDX_OPTION: {
                        // Layout written at the save-option step: sound volume, BGM volume,
                        // vibration, refresh index.
                        objlist = (List)obj;
                        if(objlist!=null && objlist.size()>0){
                            // Jackson returns these as Integer, so they unbox straight into the
                            // int fields.
                            Applet.soundVolume = objlist.get(0);
                            Applet.bgmVolume = objlist.get(1);
                            ClbSound.setVibration( objlist.get(2) );
                            Applet.refreshIndex = objlist.get(3);
                        }
                    }
                    break;
                    case SAVE_IDX_GAMEDATA: {
                        objlist = (List)obj;
                        // Copies element by element by list size, so the list must not be longer
                        // than Applet.gameData.
                        for(int j=0; j<objlist.size(); j++)
                            Applet.gameData[j] = (byte)(int)objlist.get(j);
                    }
                    break;
                    case SAVE_IDX_CIPHER: {
                        objlist = (List)obj;
                        for(int j=0; j<objlist.size(); j++)
                            Applet.chiper[j] = (byte)(int)objlist.get(j);
                    }
                    break;
                    case SAVE_IDX_HERO_INFO: {
                        // Reads fifteen values in exactly the order SetSavedataByGamedata adds
                        // them for the hero; j advances once per field.
                        objlist = (List)obj;
                        int j=0;
                        // Long.parseLong on the text form accepts both Integer and Long, e.g. 1000
                        // comes back as Integer and 5000000000 as Long, and both parse to the same
                        // long.
                        CharacterManager.defaultHeroData.SetMoney( Long.parseLong(objlist.get(j++).toString()));
                        CharacterManager.defaultHeroData.SetRefillMoney( Long.parseLong(objlist.get(j++).toString()));
                        CharacterManager.defaultHeroData.m_win = objlist.get(j++);
                        CharacterManager.defaultHeroData.m_loss = objlist.get(j++);
                        CharacterManager.defaultHeroData.m_AllInCnt = (short)(int)objlist.get(j++);
                        CharacterManager.defaultHeroData.m_Level = (short)(int)objlist.get(j++);
                        CharacterManager.defaultHeroData.SetGameLevel( objlist.get(j++) );
                        CharacterManager.defaultHeroData.SetExperience( objlist.get(j++) );
                        CharacterManager.defaultHeroData.SetExperMax( objlist.get(j++) );
                        CharacterManager.defaultHeroData.SetExperTotal( Long.parseLong(objlist.get(j++).toString()));
                        CharacterManager.defaultHeroData.SetTouchmeCoinCnt( objlist.get(j++) );
                        CharacterManager.defaultHeroData.SetBigBest( Long.parseLong(objlist.get(j++).toString()));
                        CharacterManager.defaultHeroData.sceneChar = (byte)(int)objlist.get(j++);
                        CharacterManager.defaultHeroData.sceneSnd = (byte)(int)objlist.get(j++);
                        CharacterManager.defaultHeroData.viewBoard = (byte)(int)objlist.get(j++);
                    }
                    break;
                    case SAVE_IDX_THEMA: {
                        objlist = (List)obj;
                        int j=0;
                        // The first element is the thema count, written as 96, followed by 100
                        // values per thema, so a full list has 1 + 96 * 100 = 9601 elements.
                        int len = objlist.get(j++);
                        for(int m=0; m<len; m++)     {
                            // Exactly 100 values are taken per thema, so the data arrays the
                            // writer copies must each hold 100 bytes or every later thema would
                            // shift.
                            for(int n=0; n<100; n++)
                                Applet.themaManager.themas[m].data[n] = (byte)(int)objlist.get(j++);
                        }
                    }
                    break;
                    case SAVE_IDX_NPC_THEMA: {
                        objlist = (List)obj;
                        int j=0;
                        // First element is the character count, then nine values per character, so
                        // 96 characters give 1 + 96 * 9 = 865 elements.
                        int len = objlist.get(j++);
                        for(int m=0; m<len; m++){
                            CharacterManager.character[m].charInfo.SetMoney( Long.parseLong(objlist.get(j++).toString()) );
                            CharacterManager.character[m].charInfo.SetRefillMoney( Long.parseLong(objlist.get(j++).toString()));

                            CharacterManager.character[m].charInfo.m_win = objlist.get(j++);
                            CharacterManager.character[m].charInfo.m_loss = objlist.get(j++);
                            CharacterManager.character[m].charInfo.m_AllInCnt = (short)(int)objlist.get(j++);
                            CharacterManager.character[m].charInfo.m_Level = (short)(int)objlist.get(j++);

                            ((GameCharInfo_Woman)CharacterManager.character[m].charInfo).allin_year = (short)(int)objlist.get(j++);
                            ((GameCharInfo_Woman)CharacterManager.character[m].charInfo).allin_month = (byte)(int)objlist.get(j++);
                            ((GameCharInfo_Woman)CharacterManager.character[m].charInfo).allin_day = (byte)(int)objlist.get(j++);
                        }
                    }
                    break;
                    case SAVE_IDX_WORKS: {
                        objlist = (List)obj;
                        for(int j=0; j<objlist.size(); j++)
                            Applet.works.worksStep[j] = (byte)(int)objlist.get(j);
                    }
                    break;
                    case SAVE_IDX_ADS: {
                        objlist = (List)obj;
                        int j=0;
                        // The first value goes to the total count and the second to the daily
                        // count, matching the order the writer adds them.
                        int video_cnt = objlist.get(j++);
                        int all_video_cnt = objlist.get(j++);
                        Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt( video_cnt );
                        Applet.netManager.adControl.adGame.SetVideoDayRewardCnt( all_video_cnt );
                    }
                    break;
                    case SAVE_IDX_PURCHASE_DATA: {
                        objlist = (List)obj;
                        int j=0;
                        // Five values in the writer's order: last month, last day, month money,
                        // purchase count, purchase money.
                        Applet.purchaseData.SetLastMonth((byte)(int)objlist.get(j++));
                        Applet.purchaseData.SetLastDay((byte)(int)objlist.get(j++));
                        Applet.purchaseData.SetMonthMoney(objlist.get(j++));
                        Applet.purchaseData.SetPurchaseCnt(objlist.get(j++));
                        Applet.purchaseData.SetPurchaseMoney(objlist.get(j++));
                    }
                    break;
                    case SAVE_IDX_ENTER_BONUS: {
                        objlist = (List)obj;
                        int j=0;
                        // Four values in the writer's order: last month, last day, days, total
                        // days.
                        Applet.enterBonus.SetLastMonth((byte)(int)objlist.get(j++));
                        Applet.enterBonus.SetLastDay((byte)(int)objlist.get(j++));
                        Applet.enterBonus.SetDays((short)(int)objlist.get(j++));
                        Applet.enterBonus.SetTotalDays(objlist.get(j++));
                    }
                    break;
                    case SAVE_IDX_RILL15:
                    case SAVE_IDX_RILL9:
                    case SAVE_IDX_VPOCKER:
                    case SAVE_IDX_BLACKJACK:
                    case SAVE_IDX_BACCARAT:
                    case SAVE_IDX_3POKER:
                    case SAVE_IDX_HOLDEM:
                    case SAVE_IDX_CARIBBEAN:
                    case SAVE_IDX_ROULETTE:
                    case SAVE_IDX_SICBO: {
                        // Maps idx 10 to file entry 14 up to idx 19 to entry 23;
                        // SetSavedataByGamedata uses the same offset, so both must change
                        // together. Opened with true before writing here, with false before
                        // reading there.
                        if ( ClbRms.open(cons.saveFileName[idx-SAVE_IDX_RILL15+14], true, 30) ){
                            objlist = (List)obj;
                            switch(idx-SAVE_IDX_RILL15){
                                case 0: /*15 rill*/
                                case 1: /*9 rill*/
                                {
                                    // Slot record layout: byte, int, long, int, int; write order
                                    // must match the read order in SetSavedataByGamedata.
                                    ClbRms.writeByte( (int)objlist.get(0) );
                                    ClbRms.writeInt( (int)objlist.get(1) );
                                    ClbRms.writeLong(  Long.parseLong(objlist.get(2).toString()) );
                                    ClbRms.writeInt( (int)objlist.get(3) );
                                    ClbRms.writeInt( (int)objlist.get(4) );
                                }
                                break;
                                case 2: /*video poker*/
                                case 3: /*blackjack*/
                                case 4: /*baccarat*/
                                case 5: /*3poker*/
                                case 7: /*caribbean*/
                                case 8: /*roulette*/
                                case 9: /*sicbo*/
                                {
                                    // Layout shared by the seven table games: int, long, int.
                                    ClbRms.writeInt( (int)objlist.get(0) );
                                    ClbRms.writeLong(  Long.parseLong(objlist.get(1).toString()) );
                                    ClbRms.writeInt( (int)objlist.get(2) );
                                }
                                break;
                                case 6: /*holdem*/
                                {
                                    // Hold'em layout: int, long, long, int.
                                    ClbRms.writeInt( (int)objlist.get(0) );
                                    ClbRms.writeLong(  Long.parseLong(objlist.get(1).toString()) );
                                    ClbRms.writeLong(  Long.parseLong(objlist.get(2).toString()) );
                                    ClbRms.writeInt( (int)objlist.get(3) );
                                }
                                break;
                            }
                            // Only reached when open succeeded; an exception during the writes
                            // jumps to the catch below before this close.
                            ClbRms.close();
                        }
                    }
                    break;
                }
            }catch(Exception e){
                e.toString();
            }

        }//for idx

        // After all sections are applied, each restored area is handed to Applet.SaveFile by its
        // id.
        Applet.SaveFile( SAVE_IDX_OPTION , 0, 0 );
        Applet.SaveFile( SAVE_IDX_GAMEDATA , 0, 0 );
        Applet.SaveFile( SAVE_IDX_CIPHER , 0, 0 );
        Applet.SaveFile( SAVE_IDX_THEMA , 0, 0 );
        Applet.SaveFile( SAVE_IDX_NPC_THEMA , 0, 0 );
        Applet.SaveFile( SAVE_IDX_WORKS , 0, 0 );
        Applet.SaveFile( SAVE_IDX_ADS , 0, 0 );
        Applet.SaveFile( 10 , 0, 0 );   // attendance file (SAVE_IDX_ENTER_BONUS is no file id)
        Applet.SaveFile( SAVE_IDX_PURCHASE_DATA , 0, 0 );
        Applet.SaveFile( SAVE_IDX_VPOCKER , 0, 0 );

        // The only LoadFile call, made with the first slot-game id after the other areas are
        // saved.
        Applet.LoadFile( SAVE_IDX_RILL15 , 0, 0 );

        Applet.SaveFile( SAVE_IDX_HERO_INFO, CharacterManager.defaultHeroIndex, 0 );
        // Calls SaveFile with each index 0 through 95 for the hero-info id, after the call above
        // for the default hero index.
        for(int i = 0; i< 96; i++)
            Applet.SaveFile( SAVE_IDX_HERO_INFO , i, 0 );

        for(int i = 0; i< 96; i++)
            Applet.SaveFile( SAVE_IDX_BLACKJACK , i, 0 );

        // Shows the message at index 5 of the save-game strings once everything has run.
        Applet.mainApp.DrawToast( LanguageGlobal.STR_SRC_SAVE_GAME[5] );

        return true;
    }




    public boolean SetSavedataByGamedata(){
        // Rebuilds the snapshot from scratch, so sections whose source file cannot be opened are
        // absent rather than stale.
        zero();
        // One scratch list is reused for every section; each put stores a clone because the next
        // clear would otherwise empty the list already in the map.
        ArrayList<Object> objList = new ArrayList<Object>();
        objList.clear();

        //save option
        objList.add( Applet.soundVolume );
        objList.add( Applet.bgmVolume );
        objList.add( ClbSound.getVibration() );
        objList.add( Applet.refreshIndex );
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_OPTION], objList.clone() );

        //save gamedata
        objList.clear();
        PutArrayInList( objList, Applet.gameData );
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_GAMEDATA], objList.clone() );

        //save chiper
        objList.clear();
        PutArrayInList( objList, Applet.chiper );
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_CIPHER], objList.clone() );

        //save hero_info
        objList.clear();
        // Fifteen hero values; ApplyGameBySavedata reads them back by position, so adding or
        // reordering a field here needs the same change there.
        objList.add( CharacterManager.defaultHeroData.GetMoney() );
        objList.add( CharacterManager.defaultHeroData.GetRefillMoney() );

        objList.add( CharacterManager.defaultHeroData.m_win );
        objList.add( CharacterManager.defaultHeroData.m_loss );
        objList.add( CharacterManager.defaultHeroData.m_AllInCnt );
        objList.add( CharacterManager.defaultHeroData.m_Level );
        objList.add( CharacterManager.defaultHeroData.GetGameLevel() );
        objList.add( CharacterManager.defaultHeroData.GetExperience() );
        objList.add( CharacterManager.defaultHeroData.GetExperMax() );
        objList.add( CharacterManager.defaultHeroData.GetExperTotal() );
        objList.add( CharacterManager.defaultHeroData.GetTouchmeCoinCnt() );
        objList.add( CharacterManager.defaultHeroData.GetBigBest() );
        objList.add( CharacterManager.defaultHeroData.sceneChar );
        objList.add( CharacterManager.defaultHeroData.sceneSnd );
        objList.add( CharacterManager.defaultHeroData.viewBoard );

        savedata.put( SAVE_IDX_NAME[SAVE_IDX_HERO_INFO], objList.clone() );

        //save thema
        objList.clear();
        // Stored as a Byte; after a reload it arrives as Integer and is read as the count.
        objList.add( (byte)96 );
        for(int i = 0; i< 96; i++)
            PutArrayInList( objList, Applet.themaManager.themas[i].data );
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_THEMA] , objList.clone() );

        //save NPC thema
        objList.clear();
        objList.add( (byte)96 );
        // Nine values per character: money, refill money, wins, losses, all-in count, level, and
        // the three all-in date parts.
        for(int i = 0; i< 96; i++){
            objList.add( CharacterManager.character[i].charInfo.GetMoney() );
            objList.add( CharacterManager.character[i].charInfo.GetRefillMoney() );
            objList.add( CharacterManager.character[i].charInfo.m_win );
            objList.add( CharacterManager.character[i].charInfo.m_loss );
            objList.add( CharacterManager.character[i].charInfo.m_AllInCnt );
            objList.add( CharacterManager.character[i].charInfo.m_Level );

            objList.add( ((GameCharInfo_Woman)CharacterManager.character[i].charInfo).allin_year );
            objList.add( ((GameCharInfo_Woman)CharacterManager.character[i].charInfo).allin_month );
            objList.add( ((GameCharInfo_Woman)CharacterManager.character[i].charInfo).allin_day );
        }
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_NPC_THEMA] , objList.clone() );

        //save works
        objList.clear();
        PutArrayInList( objList, Applet.works.worksStep );
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_WORKS] , objList.clone() );

        //save Ads
        objList.clear();
        objList.add( Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt() );
        objList.add( Applet.netManager.adControl.adGame.GetVideoDayRewardCnt() );
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_ADS] , objList.clone() );

        //save purchase data
        objList.clear();
        objList.add( Applet.purchaseData.GetLastMonth() );
        objList.add( Applet.purchaseData.GetLastDay() );
        objList.add( Applet.purchaseData.GetMonthMoney() );
        objList.add( Applet.purchaseData.GetPurchaseCnt() );
        objList.add( (Integer)Applet.purchaseData.GetPurchaseMoney() );
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_PURCHASE_DATA] , objList.clone() );


        //save enter bonus
        objList.clear();
        objList.add( Applet.enterBonus.GetLastMonth() );
        objList.add( Applet.enterBonus.GetLastDay() );
        objList.add( Applet.enterBonus.GetDays() );
        objList.add( (Integer)Applet.enterBonus.GetTotalDays() );
        savedata.put( SAVE_IDX_NAME[SAVE_IDX_ENTER_BONUS] , objList.clone() );

        /* save other range */
        for(int n=SAVE_IDX_RILL15; n<SAVE_IDX_MAXNUM; n++){
            // If a record file cannot be opened, its key is not written, and ApplyGameBySavedata
            // then skips that game.
            if ( ClbRms.open(cons.saveFileName[n-SAVE_IDX_RILL15+14], false, 30) ){
                objList.clear();

                switch(n-SAVE_IDX_RILL15){
                    case 0: /*15 Slots*/
                    case 1: /*9 Slots*/
                    {
                        objList.add( ClbRms.readByte() );
                        objList.add( ClbRms.readInt() );
                        objList.add( ClbRms.readLong() );
                        objList.add( ClbRms.readInt() );
                        objList.add( ClbRms.readInt() );
                    }
                    break;
                    case 2: /*video poker*/
                    case 3: /*blackjack*/
                    case 4: /*baccarat*/
                    case 5: /*3poker*/
                    case 7: /*caribbean*/
                    case 8: /*roulette*/
                    case 9: /*sicbo*/
                    {
                        objList.add( ClbRms.readInt() );
                        objList.add( ClbRms.readLong() );
                        objList.add( ClbRms.readInt() );
                    }
                    break;
                    case 6: /*holdem*/
                    {
                        objList.add( ClbRms.readInt() );
                        objList.add( ClbRms.readLong() );
                        objList.add( ClbRms.readLong() );
                        objList.add( ClbRms.readInt() );
                    }
                    break;
                }
                // The clone is stored before close, so closing the file does not affect the stored
                // list.
                savedata.put( SAVE_IDX_NAME[n], objList.clone());
                ClbRms.close();
            }
        }

        return true;
    }


    /**
     * Clears all saved data.
     */
    public void zero(){
        savedata.clear();
    }
    /**
     * True for a new object, after zero, and after a load that failed or had no data.
     */
    public boolean isZero(){
        return savedata.keySet().size()==0;
    }

    /**
     * Appends each element boxed, so the byte array becomes Byte entries that Jackson writes as
     * plain numbers; a null list, null array or empty array adds nothing.
     */
    public void PutArrayInList(List list, byte[] objarr){

        if( list==null || objarr==null || objarr.length==0 )
            return;
        for(byte data:objarr){
            list.add( (Byte)data );
        }

    }
    public void PutArrayInList(List list, short[] objarr){

        if( list==null || objarr==null || objarr.length==0 )
            return;
        for(short data:objarr){
            list.add( (Short)data );
        }

    }
    public void PutArrayInList(List list, int[] objarr){

        if( list==null || objarr==null || objarr.length==0 )
            return;
        for(int data:objarr){
            list.add( (Integer)data );
        }

    }

    /**
     * Uses a preferences file named after TAG, opened with mode 0 (MODE_PRIVATE), and stores the
     * snapshot under the key TAG as well.
     */
    public boolean SaveSharedPreference() { return SaveSharedPreference( Applet.mainApp.getSharedPreferences(TAG, 0), TAG ); }
    public boolean SaveSharedPreference(SharedPreferences prefSet, String prefPath) {
        if (prefSet == null)
            return false;
        // Refuses to store a snapshot with fewer than two sections, so an empty or failed load
        // never overwrites a stored save.
        if (savedata == null || savedata.size() < 2)
            return false;

        SharedPreferences.Editor edit = prefSet.edit();
        edit.putString(prefPath, toString() );
        // apply writes to disk in the background, so the method returns true before the data is on
        // disk.
        edit.apply();

        // The confirmation toast uses index 7 of the save-game strings.
        Applet.mainApp.DrawToast( LanguageGlobal.STR_SRC_SAVE_GAME[7] );

        return true;
    }

    public String LoadSharedPreference() {
        return LoadSharedPreference( Applet.mainApp.getSharedPreferences(TAG, 0), TAG );
    }
    public String LoadSharedPreference(SharedPreferences prefSet, String prefPath) {
        if (prefSet == null)
            return "";
        // Returns the raw JSON text, or the empty string when nothing is stored or prefSet is
        // null.
        return prefSet.getString(prefPath, "");
    }


    public boolean DeleteSharedPreference() {
        return DeleteSharedPreference( Applet.mainApp.getSharedPreferences(TAG, 0), TAG );
    }
    public boolean DeleteSharedPreference(SharedPreferences prefSet, String prefPath) {
        if (prefSet == null)
            return false;

        SharedPreferences.Editor edit = prefSet.edit();
        edit.remove(prefPath);
        // commit writes synchronously, unlike the apply used when saving, so the removal is on
        // disk when this returns.
        edit.commit();

        return true;
    }

    public boolean IsSharedPreference() {
        return IsSharedPreference( Applet.mainApp.getSharedPreferences(TAG, 0), TAG );
    }

    public boolean IsSharedPreference(SharedPreferences prefSet, String prefPath) {
        if (prefSet == null)
            return false;
        String val = prefSet.getString(prefPath, "");
        // Two characters is the shortest non-empty JSON object, so a blank or one-character value
        // counts as no save.
        return val != null && val.length()>=2;
    }

    public String GetSavedTimeByShared()
    {
        // Reads the stored text from the default preferences file and key, not from this object's
        // map.
        String tmpData = LoadSharedPreference();
        if( tmpData==null || tmpData.length()<2 ) return "";

        try {
            JSONObject jsonObj = new JSONObject( tmpData );
            // A stored value without a "time" key, or one that is not valid JSON, raises
            // JSONException and yields the empty string.
            return jsonObj.getString("time");

        }catch(JSONException | NumberFormatException e){
            return "";
        }

    }

    public String GetSavedScriptionByShared()
    {
        String tmpData = LoadSharedPreference();
        if( tmpData==null || tmpData.length()<2 ) return "";

        try {
            JSONObject jsonObj = new JSONObject( tmpData );
            // Returns the description stored by toString under "scription", or the empty string
            // when the key is missing or the text does not parse.
            return jsonObj.getString("scription");

        }catch(JSONException | NumberFormatException e){
            return "";
        }

    }

}
