/*
 * Saves and restores a game session in Android SharedPreferences, taking values from the static
 * state of Applet and GameMain and putting them back there. Init must run first, because every
 * getter and setter reads the shared savedGameData handle. Save writes session-wide values and
 * then only the per-game values of the game that GameMain.gameKind currently selects. List values
 * are stored as comma-joined strings and parsed back into lists. Load first asks CheckLoadPlaying
 * whether a save is usable, then restores session settings (type 0 only), the current game's
 * values and the result counters, in that order.
 */
package com.lanrevio.game.aiphtcas.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrevio.game.aiphtcas.Applet;
import com.lanrevio.game.aiphtcas.game.GameMain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class prefs {

    /**
     * Null until Init runs. Save and CheckLoadPlaying test for null, but the individual get/save
     * methods dereference it directly, so calling them before Init throws NullPointerException.
     */
    public static SharedPreferences savedGameData;

    /**
     * Name of the preferences file. Every key below lives in this one file, so renaming it makes
     * earlier saves invisible and every getter falls back to its default.
     */
    static String GamePrefsName = "mphotocas";

    // 저장변수
    static final String GAME_PLAYING = "GAME_PLAYING"; // 게임 플레이 상태
    static final String GAME_PLAYMODE = "GAME_PLAYMODE"; // 게임모드
    static final String THEMA_CUR = "THEMA_CUR"; // 현재 테마
    static final String GAME_KIND = "GAME_KIND"; // 현재 game kind
    static final String GAME_RILLCNT = "GAME_RILLCNT"; // 현재 game rill cnt
    static final String GAME_GAINCHIP = "GAME_GAINCHIP"; // 현재 game gainchip
    static final String GAME_STACKGAINCHIP = "GAME_STACKGAINCHIP"; // 현재 game stackgainchip
    static final String GAME_ENEMY_GAINCHIP = "GAME_ENEMY_GAINCHIP"; // 현재 game enemy gainchip
    static final String GAME_ENEMY_STACKGAINCHIP = "GAME_ENEMY_STACKGAINCHIP"; // 현재 game enemy stackgainchip
    static final String BLACKJACK_BEFOREBETMONEY = "BLACKJACK_BEFOREBETMONEY"; // 블랙잭 BeforeBetMoney

    // array save

    static final String BACCARAT_BEFOREBETMONEY = "BACCARAT_BEFOREBETMONEY"; // 바카라 BeforeBetMoney
    /**
     * Stored as 11 comma-separated ints: a clamped count first, then ten history entries. Load
     * accepts it only when exactly 11 values come back.
     */
    static final String BACCARAT_HISTORY = "BACCARAT_HISTORY"; // 바카라 History
    static final String HOLDEM_BEFOREBETMONEY = "HOLDEM_BEFOREBETMONEY"; // 홀덤 BeforeBetMoney
    static final String CARIBBEAN_BEFOREBETMONEY = "CARIBBEAN_BEFOREBETMONEY"; // 카리비언 BeforeBetMoney
    static final String CARD3_BEFOREBETMONEY = "CARD3_BEFOREBETMONEY"; // 3카드 BeforeBetMoney
    static final String SICBO_BEFOREBETMONEY = "SICBO_BEFOREBETMONEY"; // 시보 BeforeBetMoney

    /**
     * MODE_PRIVATE keeps the file readable only by this app. Calling Init again just replaces the
     * handle with one for the same file.
     */
    public static void Init(Context ctx) {
        savedGameData = ctx.getSharedPreferences(GamePrefsName, Context.MODE_PRIVATE);
    }

    /**
     * A null or empty value writes nothing, so saving an empty list leaves the string from an
     * earlier save in place instead of clearing it. apply() updates the in-memory copy at once and
     * writes to disk in the background.
     */
    private static void putString(String key, String set) {
        if ((key == null) || (key.length() == 0))
            return;
        if ((set == null) || (set.length() == 0))
            return;

        savedGameData.edit().putString(key, set).apply();
    }

    /**
     * Each element is written in decimal followed by a comma, so the list [3, -1, 7] becomes
     * "3,-1,7,". The trailing comma does no harm because the readers' StringTokenizer drops empty
     * tokens.
     */
    private static void putByteList(String key, List<Byte> list) {
        String set = "";
        StringBuilder sb = new StringBuilder();

        Iterator<Byte> iter = list.iterator();
        while (iter.hasNext()) {
            Byte el = iter.next();
            sb.append(el);
            sb.append(",");
        }

        set = sb.toString();

        putString(key, set);

    }

    /**
     * Same encoding as putByteList, used for the baccarat history. For example, [2, 5, 0] is
     * stored as "2,5,0,".
     */
    private static void putIntList(String key, List<Integer> list) {
        String set = "";
        StringBuilder sb = new StringBuilder();

        Iterator<Integer> iter = list.iterator();
        while (iter.hasNext()) {
            Integer el = iter.next();
            sb.append(el);
            sb.append(",");
        }

        set = sb.toString();

        putString(key, set);

    }

    /**
     * Same encoding for long values, such as the three baccarat, Caribbean and 3-card bet amounts.
     * For example, [1000, 0, 250] is stored as "1000,0,250,".
     */
    private static void putLongList(String key, List<Long> list) {
        String set = "";
        StringBuilder sb = new StringBuilder();

        Iterator<Long> iter = list.iterator();
        while (iter.hasNext()) {
            Long el = iter.next();
            sb.append(el);
            sb.append(",");
        }

        set = sb.toString();

        putString(key, set);

    }

    /**
     * A missing key reads as "", which gives an empty list. Tokenizing "3,-1,7," on commas yields
     * [3, -1, 7], and any token outside -128..127 or not numeric throws NumberFormatException.
     */
    private static ArrayList<Byte> getByteList(String key)
    {
        String set = savedGameData.getString(key,"");
        StringTokenizer tokens = new StringTokenizer(set, ",");

        ArrayList<Byte> list = new ArrayList<Byte>();

        while (tokens.hasMoreTokens()) {
            byte data = Byte.parseByte(tokens.nextToken());
            list.add(Byte.valueOf(data));
        }

        return list;

    }

    /**
     * Parses the putIntList format back. An absent key gives an empty list, which Load treats as
     * "no history" because it needs exactly 11 entries.
     */
    private static ArrayList<Integer> getIntList(String key)
    {
        String set = savedGameData.getString(key,"");
        StringTokenizer tokens = new StringTokenizer(set, ",");

        ArrayList<Integer> list = new ArrayList<Integer>();

        while (tokens.hasMoreTokens()) {
            int data = Integer.parseInt(tokens.nextToken());
            list.add(Integer.valueOf(data));
        }

        return list;

    }

    /**
     * Parses the putLongList format back. An absent key gives an empty list, and callers then
     * leave their arrays untouched.
     */
    private static ArrayList<Long> getLongList(String key)
    {
        String set = savedGameData.getString(key,"");
        StringTokenizer tokens = new StringTokenizer(set, ",");

        ArrayList<Long> list = new ArrayList<Long>();

        while (tokens.hasMoreTokens()) {
            long data = Long.parseLong(tokens.nextToken());
            list.add(Long.valueOf(data));
        }

        return list;

    }

    /**
     * Returns the raw tokens without parsing. Consecutive commas collapse, so "a,,b," gives [a,
     * b].
     */
    private static ArrayList<String> getStringList(String key)
    {
        String set = savedGameData.getString(key,"");
        StringTokenizer tokens = new StringTokenizer(set, ",");

        ArrayList<String> list = new ArrayList<String>();

        while (tokens.hasMoreTokens()) {
            String data = tokens.nextToken();
            list.add(data);
        }

        return list;

    }

    /**
     * Each getter returns false or 0 when its key is absent. SharedPreferences throws
     * ClassCastException if a key was stored under a different type.
     */
    public static boolean getGAME_PLAYING(){ return savedGameData.getBoolean(GAME_PLAYING, false);}
    public static int getGAME_PLAYMODE(){ return savedGameData.getInt(GAME_PLAYMODE, 0);}
    public static int getTHEMA_CUR(){ return savedGameData.getInt(THEMA_CUR, 0);}
    public static int getGAME_KIND(){ return savedGameData.getInt(GAME_KIND, 0);}
    public static int getGAME_RILLCNT(){ return savedGameData.getInt(GAME_RILLCNT, 0);}
    public static long getGAME_GAINCHIP(){ return savedGameData.getLong(GAME_GAINCHIP, 0);}
    public static long getGAME_STACKGAINCHIP(){ return savedGameData.getLong(GAME_STACKGAINCHIP, 0);}
    public static long getGAME_ENEMY_GAINCHIP(){ return savedGameData.getLong(GAME_ENEMY_GAINCHIP, 0);}
    public static long getGAME_ENEMY_STACKGAINCHIP(){ return savedGameData.getLong(GAME_ENEMY_STACKGAINCHIP, 0);}
    public static long getBLACKJACK_BEFOREBETMONEY(){ return savedGameData.getLong(BLACKJACK_BEFOREBETMONEY, 0);}

    /**
     * Baccarat, Caribbean and 3-card keep three bet amounts as a list, while blackjack and hold'em
     * keep a single long.
     */
    public static ArrayList<Long> getBACCARAT_BEFOREBETMONEY(){ return getLongList(BACCARAT_BEFOREBETMONEY);}
    public static ArrayList<Integer> getBACCARAT_HISTORY(){ return getIntList(BACCARAT_HISTORY);}
    public static long getHOLDEM_BEFOREBETMONEY(){ return savedGameData.getLong(HOLDEM_BEFOREBETMONEY, 0);}
    public static ArrayList<Long> getCARIBBEAN_BEFOREBETMONEY(){ return getLongList(CARIBBEAN_BEFOREBETMONEY);}
    public static ArrayList<Long> getCARD3_BEFOREBETMONEY() { return getLongList(CARD3_BEFOREBETMONEY);}
    /**
     * This key holds the byte list that Save builds from gameSicbo.chkBetData.
     */
    public static ArrayList<Byte> getSICBO_BEFOREBETMONEY() { return getByteList(SICBO_BEFOREBETMONEY);}


    /**
     * Each setter opens its own editor and applies it on its own, so Save triggers many separate
     * apply calls rather than one batch.
     */
    public static void saveGAME_PLAYING(boolean value){ savedGameData.edit().putBoolean(GAME_PLAYING, value).apply();}
    public static void saveGAME_PLAYMODE(int value){ savedGameData.edit().putInt(GAME_PLAYMODE, value).apply();}
    public static void saveTHEMA_CUR(int value){ savedGameData.edit().putInt(THEMA_CUR, value).apply();}
    public static void saveGAME_KIND(int value){ savedGameData.edit().putInt(GAME_KIND, value).apply();}
    public static void saveGAME_RILLCNT(int value){ savedGameData.edit().putInt(GAME_RILLCNT, value).apply();}
    public static void saveGAME_GAINCHIP(long value){ savedGameData.edit().putLong(GAME_GAINCHIP, value).apply();}
    public static void saveGAME_STACKGAINCHIP(long value){ savedGameData.edit().putLong(GAME_STACKGAINCHIP, value).apply();}
    public static void saveGAME_ENEMY_GAINCHIP(long value){ savedGameData.edit().putLong(GAME_ENEMY_GAINCHIP, value).apply();}
    public static void saveGAME_ENEMY_STACKGAINCHIP(long value){ savedGameData.edit().putLong(GAME_ENEMY_STACKGAINCHIP, value).apply();}

    public static void saveBLACKJACK_BEFOREBETMONEY(long value){ savedGameData.edit().putLong(BLACKJACK_BEFOREBETMONEY, value).apply();}
    public static void saveBACCARAT_BEFOREBETMONEY(ArrayList<Long> arr){ putLongList(BACCARAT_BEFOREBETMONEY, arr);}
    public static void saveBACCARAT_HISTORY(ArrayList<Integer> arr){ putIntList(BACCARAT_HISTORY, arr);}
    public static void saveHOLDEM_BEFOREBETMONEY(long value){ savedGameData.edit().putLong(HOLDEM_BEFOREBETMONEY, value).apply();}
    public static void saveCARIBBEAN_BEFOREBETMONEY(ArrayList<Long> arr){ putLongList(CARIBBEAN_BEFOREBETMONEY, arr);}
    public static void saveCARD3_BEFOREBETMONEY(ArrayList<Long> arr){ putLongList(CARD3_BEFOREBETMONEY, arr);}
    public static void saveSICBO_BEFOREBETMONEY(ArrayList<Byte> arr){ putByteList(SICBO_BEFOREBETMONEY, arr);}


    /**
     * Copies the current session into preferences. Returns quietly if Init has not run.
     */
    public static void Save()
    {
        if(savedGameData == null){
            return;
        }

        saveGAME_PLAYING(Applet.bGostopPlayStarted);
        saveGAME_PLAYMODE(Applet.playMode);
        // Without a theme manager the theme key is not written, so the previously stored theme
        // stays.
        if(Applet.themaManager != null){
            int themaIndex = Applet.themaManager.GetCurThema();
            saveTHEMA_CUR(themaIndex);
        }
        // Slot 15 of gameData carries the game kind. Load casts the stored int back to byte into
        // the same slot.
        saveGAME_KIND(Applet.gameData[15]);
        saveGAME_RILLCNT(GameMain.GetResRillRotCnt());
        saveGAME_GAINCHIP(GameMain.GetResGainChip());
        saveGAME_STACKGAINCHIP(GameMain.GetResStackGainChip());

        saveGAME_ENEMY_GAINCHIP(GameMain.GetEnemySubChip());
        saveGAME_ENEMY_STACKGAINCHIP(GameMain.GetEnemySubStackChip());

        // Only the game GameMain.gameKind names is saved. Keys of the other games keep whatever
        // earlier saves wrote.
        if(GameMain.curGame != null){
            switch(GameMain.gameKind)
            {
                case GameMain.GAME_KIND_BLACKJACK: // 블랙잭
                    if(GameMain.gameBlackJack != null) {
                        long beforeBetMoney = GameMain.gameBlackJack.beforeBetMoney;
                        saveBLACKJACK_BEFOREBETMONEY(beforeBetMoney);
                    }
                    break;

                case GameMain.GAME_KIND_BACCARAT: // 바카라
                    if(GameMain.gameBaccarat != null && GameMain.gameBaccarat.moneyManager != null) {
                        ArrayList<Long> beforeBetMoney = new ArrayList<Long>();
                        // Copies indexes 0..2, so moneyManager.beforeBetMoney must have at least
                        // three elements or this throws ArrayIndexOutOfBoundsException.
                        for (int i = 0; i < 3; i++) {
                            long value = GameMain.gameBaccarat.moneyManager.beforeBetMoney[i];
                            beforeBetMoney.add(Long.valueOf(value));
                        }
                        saveBACCARAT_BEFOREBETMONEY(beforeBetMoney);

                        ArrayList<Integer> history = new ArrayList<Integer>();
                        int historyCnt = GameMain.gameBaccarat.historyCnt;
                        // Clamps the count to 0..10 so it never exceeds the ten slots written
                        // below. A count of 14 is stored as 10, and -2 as 0.
                        if (historyCnt < 0)
                            historyCnt = 0;
                        else if (historyCnt > 10)
                            historyCnt = 10;
                        history.add(Integer.valueOf(historyCnt));

                        // All ten slots are written whatever the count, which keeps the list at
                        // exactly 11 entries (count plus ten) as Load expects.
                        for(int i = 0; i < 10; i ++) {
                            int value = GameMain.gameBaccarat.historyData[i];
                            history.add(Integer.valueOf(value));
                        }
                        saveBACCARAT_HISTORY(history);
                    }
                    break;
                case GameMain.GAME_KIND_HOLDEM: // 홀덤
                    if(GameMain.gameHoldem != null && GameMain.gameHoldem.moneyManager != null) {
                        // Only slot 0 of hold'em's bet array is persisted.
                        long beforeBetMoney = GameMain.gameHoldem.moneyManager.beforeBetMoney[0];
                        saveHOLDEM_BEFOREBETMONEY(beforeBetMoney);
                    }
                    break;

                case GameMain.GAME_KIND_CARIBBEAN: // 카리비언
                    if(GameMain.gameCarib != null && GameMain.gameCarib.moneyManager != null) {
                        ArrayList<Long> beforeBetMoney = new ArrayList<Long>();
                        for (int i = 0; i < 3; i++) {
                            long value = GameMain.gameCarib.moneyManager.beforeBetMoney[i];
                            beforeBetMoney.add(Long.valueOf(value));
                        }
                        saveCARIBBEAN_BEFOREBETMONEY(beforeBetMoney);
                    }
                    break;
                case GameMain.GAME_KIND_3POKER: // 3카드
                    if(GameMain.game3Poker != null && GameMain.game3Poker.moneyManager != null) {
                        ArrayList<Long> beforeBetMoney = new ArrayList<Long>();
                        for (int i = 0; i < 3; i++) {
                            long value = GameMain.game3Poker.moneyManager.beforeBetMoney[i];
                            beforeBetMoney.add(Long.valueOf(value));
                        }
                        saveCARD3_BEFOREBETMONEY(beforeBetMoney);
                    }
                    break;
                case GameMain.GAME_KIND_SICBO: // 시보
                    if(GameMain.gameSicbo != null) {
                        ArrayList<Byte> betData = new ArrayList<Byte>();
                        // Writes all 300 entries of chkBetData, each as a decimal byte plus a
                        // comma, so the stored string can run to roughly 300 to 1,500 characters.
                        for(int i = 0; i < 300; i ++){
                             byte value = GameMain.gameSicbo.chkBetData[i];
                             betData.add(Byte.valueOf(value));
                        }

                        saveSICBO_BEFOREBETMONEY(betData);
                    }
                    break;
            }
        }

        // Character files are saved only while play has started. Both the hero index and the
        // current enemy index go through the same FILE_CHARACTER call.
        if(Applet.bGostopPlayStarted == true){
            Applet.SaveFile(Applet.FILE_CHARACTER, CharacterManager.defaultHeroIndex,0);
            Applet.SaveFile(Applet.FILE_CHARACTER, CharacterManager.curEnemyIndex,0);
        }
    }

    /**
     * Returns false when CheckLoadPlaying fails or the stored game kind is outside 0..9, and true
     * otherwise. Type 0 also restores session settings, while any other type restores only the
     * current game's values and the counters.
     */
    public static boolean Load(int type)
    {
        boolean ok = CheckLoadPlaying();
        if(ok == false)
        {
            // Clears the playing flag both in memory and in storage, so a failed check is not
            // retried on the next start.
            Applet.bGostopPlayStarted = false;
            saveGAME_PLAYING(false);
            return false;
        }

        if(type == 0){
            // The flag is set before the kind check, so an out-of-range kind returns false with
            // this flag already updated and nothing else restored.
            Applet.bGostopPlayStarted = getGAME_PLAYING();
            int gameKind = getGAME_KIND();
            // Valid kinds are 0..9. A missing key reads as 0, which passes.
            if(gameKind < 0 || gameKind >= 10)
                return false;

            Applet.gameData[15] = (byte)gameKind;
            Applet.playMode = getGAME_PLAYMODE();
            if(Applet.themaManager != null) {
                int themaIndex = getTHEMA_CUR();
                Applet.themaManager.SetCurThema(themaIndex);
                // The theme kind is column 0 of the theme's data, and it is passed with the index
                // to CharacterManager.Prepare before SetEnemy runs for the same theme.
                int themaKind = Applet.themaManager.GetData(themaIndex, 0);
                // playMode is set back to 0 here, replacing the value read just above whenever a
                // theme manager exists.
                Applet.playMode = 0;
                CharacterManager.Prepare(themaIndex, themaKind);
                CharacterManager.SetEnemy(themaIndex);
            }
        }

        // The switch follows GameMain.gameKind, the game now running, not the GAME_KIND just read
        // from storage.
        if(GameMain.curGame != null){
            switch(GameMain.gameKind) {
                case GameMain.GAME_KIND_BLACKJACK: // 블랙잭
                    if (GameMain.gameBlackJack != null) {
                        // A missing key reads as 0 and overwrites beforeBetMoney with 0.
                        long beforeBetMoney = getBLACKJACK_BEFOREBETMONEY();
                        GameMain.gameBlackJack.beforeBetMoney = beforeBetMoney;
                    }
                    break;

                case GameMain.GAME_KIND_BACCARAT: // 바카라
                    if(GameMain.gameBaccarat != null && GameMain.gameBaccarat.moneyManager != null) {
                        ArrayList<Long> beforeBetMoney = getBACCARAT_BEFOREBETMONEY();
                        // An empty list (key never written) leaves the bet array unchanged. Extra
                        // entries past three are ignored, so five stored values fill only slots
                        // 0..2.
                        if(beforeBetMoney != null && beforeBetMoney.size() > 0){
                            int cnt = beforeBetMoney.size();
                            if(cnt > 3)
                                cnt = 3;
                            for(int i = 0; i < cnt; i ++){
                                GameMain.gameBaccarat.moneyManager.beforeBetMoney[i] = beforeBetMoney.get(i).longValue();
                            }
                        }

                        ArrayList<Integer> history = getBACCARAT_HISTORY();
                        // Any size other than 11 skips the history restore entirely and leaves
                        // historyCnt and historyData as they were.
                        if(history != null && history.size() == 11){
                            int historyCnt = history.get(0).intValue();
                            // Applies the same 0..10 clamp as Save, so a hand-edited or corrupt
                            // count cannot exceed the ten history slots.
                            if(historyCnt < 0)
                                historyCnt = 0;
                            else if(historyCnt > 10)
                                historyCnt = 10;

                            GameMain.gameBaccarat.historyCnt = historyCnt;

                            // 첫 항목은 historyCnt, 이후 10개가 historyData
                            int index = 0;
                            for(int i = 0; i < 10; i ++){
                                // Pre-increment reads positions 1..10, which skips the count at
                                // position 0. On the first pass index becomes 1, so historyData[0]
                                // gets history.get(1).
                                GameMain.gameBaccarat.historyData[i] = history.get(++ index).intValue();
                            }
                        }
                    }
                    break;
                case GameMain.GAME_KIND_HOLDEM: // 홀덤
                    if(GameMain.gameHoldem != null && GameMain.gameHoldem.moneyManager != null) {
                        // Unlike the list games, an absent key here gives 0 and overwrites slot 0.
                        long beforeBetMoney = getHOLDEM_BEFOREBETMONEY();
                        GameMain.gameHoldem.moneyManager.beforeBetMoney[0] = beforeBetMoney;
                    }
                    break;

                case GameMain.GAME_KIND_CARIBBEAN: // 카리비언
                    if(GameMain.gameCarib != null && GameMain.gameCarib.moneyManager != null) {
                        // Same rule as baccarat: an empty list leaves the array as is, and at most
                        // three values are copied.
                        ArrayList<Long> beforeBetMoney = getCARIBBEAN_BEFOREBETMONEY();
                        if(beforeBetMoney != null && beforeBetMoney.size() > 0){
                            int cnt = beforeBetMoney.size();
                            if(cnt > 3)
                                cnt = 3;
                            for(int i = 0; i < cnt; i ++){
                                GameMain.gameCarib.moneyManager.beforeBetMoney[i] = beforeBetMoney.get(i).longValue();
                            }
                        }
                    }
                    break;
                case GameMain.GAME_KIND_3POKER: // 3카드
                    if(GameMain.game3Poker != null && GameMain.game3Poker.moneyManager != null) {
                        // Same rule as baccarat: an empty list leaves the array as is, and at most
                        // three values are copied.
                        ArrayList<Long> beforeBetMoney = getCARD3_BEFOREBETMONEY();
                        if(beforeBetMoney != null && beforeBetMoney.size() > 0){
                            int cnt = beforeBetMoney.size();
                            if(cnt > 3)
                                cnt = 3;
                            for(int i = 0; i < cnt; i ++){
                                GameMain.game3Poker.moneyManager.beforeBetMoney[i] = beforeBetMoney.get(i).longValue();
                            }
                        }
                    }
                    break;
                case GameMain.GAME_KIND_SICBO: // 시보
                    if(GameMain.gameSicbo != null) {
                        ArrayList<Byte> betData = getSICBO_BEFOREBETMONEY();
                        if(betData != null && betData.size() > 0){
                            int cnt = betData.size();
                            // The cap matches the 300 entries Save writes, so a longer list cannot
                            // overrun chkBetData.
                            if(cnt > 300)
                                cnt = 300;
                            for(int i = 0; i < cnt; i ++){
                                GameMain.gameSicbo.chkBetData[i] = betData.get(i).byteValue();
                            }
                        }
                    }
                    break;
            }
        }

        // The counters are restored for every type and even when no game is running. Absent keys
        // set each of them to 0.
        int rillCnt = getGAME_RILLCNT();
        GameMain.SetResRillRotCnt(rillCnt);
        long gainChip = getGAME_GAINCHIP();
        GameMain.SetResGainChip(gainChip);
        long stackChip = getGAME_STACKGAINCHIP();
        GameMain.SetResStackGainChip(stackChip);

        long enemyGainChip = getGAME_ENEMY_GAINCHIP();
        GameMain.SetEnemySubChip(enemyGainChip);
        long enemyStackChip = getGAME_ENEMY_STACKGAINCHIP();
        GameMain.SetEnemySubStackChip(enemyStackChip);

        return true;
    }

    /**
     * A save counts as usable only when Init has run, a theme manager exists and the stored theme
     * is in 0..95. A missing theme key reads as 0 and passes, and the GAME_PLAYING flag itself is
     * not checked here.
     */
    public static boolean CheckLoadPlaying()
    {
        if(savedGameData == null) {
            return false;
        }

        if(Applet.themaManager != null) {
            int curThema = getTHEMA_CUR();
            if(curThema < 0 || curThema >= 96)
                return false;

            return true;
        }

        return false;
    }
}
