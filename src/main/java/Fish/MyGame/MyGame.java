/*
 * Runs one play session of a fish-eating game. It starts with a loader spread over many frames,
 * then switches to a per-frame loop that spawns fish, items and bubbles, resolves contact with the
 * player's fish, tracks score and growth, and draws the scene and HUD. While boolinit is false,
 * logic() feeds loading_index to initimg(), which runs one stage at every sixth index and
 * otherwise just counts up, and paint() draws the loading screen; at 70 the play loop takes over.
 * Gameplay state is split between fields here and static Data fields also read and written by
 * MyHero, the NPC classes and the menu. Menu results handled in MouseUp drop back into loading at
 * index 10 or 40, so those reloads skip the stages whose textures never change between levels.
 */
package Fish.MyGame;

import Fish.Game.Work.MyActivity;
import Fish.Game.Work.MyGameMain;
import Fish.Npc.MyNiceFish;
import Fish.Npc.MyNpc;
import Fish.Npc.Npc1;
import Fish.Npc.Npc10;
import Fish.Npc.Npc11;
import Fish.Npc.Npc12;
import Fish.Npc.Npc2;
import Fish.Npc.Npc3;
import Fish.Npc.Npc4;
import Fish.Npc.Npc5;
import Fish.Npc.Npc6;
import Fish.Npc.Npc7;
import Fish.Npc.Npc8;
import Fish.Npc.Npc9;
import Fish.Npc.Npcx;
import Fish.Tool.ALUTIL;
import Fish.Tool.ALUtilRecord;
import Fish.Tool.Data;
import Fish.Tool.MyImage;
import Fish.Tool.MyQiPao2;
import Fish.Tool.TeXiao;
import Fish.Tool.ToastUtil;

import java.util.Vector;

import loon.core.LSystem;
import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyGame extends MyGameMain {

  /**
   * The single floating item on screen, or null. It is cleared on pickup or once it rises above y
   * -60; in the bonus phase a new one waits for null, but the normal timer may replace it.
   */
  private MyDaoJu daoju;

  private MyHero myfishhero;

  private LTexture bg;

  /**
   * Loader step counter: every initimg call adds one, stages run at 0, 6, 12 up to 48, and play
   * begins at 70; MouseUp sets it to 10 or 40 to rerun only the later stages.
   */
  private int loading_index;

  private LTexture loading, dian;

  /**
   * 小鱼素材
   */
  private LTexture[] fish1 = new LTexture[2];

  /**
   * Two-frame sets for species 1, 2 and 4: index 1 is a horizontal flip of index 0, and the same
   * array is passed to the NPC as both its right and left frames.
   */
  private LTexture[] fish2 = new LTexture[2];

  /**
   * Swim, eat and turn frames for each three-frame species; every r array is the flipped copy of
   * its l array, and the two are filled or left null together according to the level.
   */
  private LTexture[] fishl3 = new LTexture[3], fishr3 = new LTexture[3];

  private LTexture[] fish4 = new LTexture[2];

  private LTexture[] fishl5 = new LTexture[3], fishr5 = new LTexture[3];

  private LTexture[] fishl6 = new LTexture[3], fishr6 = new LTexture[3];

  private LTexture[] fishl7 = new LTexture[3], fishr7 = new LTexture[3];

  /**
   * Single frame for Npcx, passed as both direction arrays.
   */
  private LTexture[] fishx = new LTexture[1];

  private LTexture[] fishl8 = new LTexture[3], fishr8 = new LTexture[3];

  private LTexture[] fishl9 = new LTexture[3], fishr9 = new LTexture[3];
  private LTexture[] fishl10 = new LTexture[3], fishr10 = new LTexture[3];
  private LTexture[] fishl11 = new LTexture[3], fishr11 = new LTexture[3];
  private LTexture[] fishl12 = new LTexture[3], fishr12 = new LTexture[3];

  /**
   * 游戏道具素材
   */
  private LTexture menu, zi1, chaoji, fishsuper, luan;

  /**
   * Number texture drawn by ALUTIL.drawShuZiZhong and handed to score effects; it is static and is
   * disposed and nulled in pointnull.
   */
  public static LTexture zi;

  /**
   * 气泡素材
   */
  private LTexture qipao;

  /**
   * 增加箭头素材
   */
  private LTexture[] xiang = new LTexture[2];
  private LTexture[] eat0 = new LTexture[3], eat1 = new LTexture[3],
      eat2 = new LTexture[3];
  private LTexture jia, weixian, levelup, doublepoints, up, jindu, kuang,
      shu, doublescore, speedup, star, yaoshishan;
  private MyImage[] music = new MyImage[2];
  private MyImage[] sound = new MyImage[2];
  private MyGameMenu gamemenu;
  private Vector<MyNpc> vnpc;
  private MyNiceFish nicefish;
  private LTexture nicefishl;
  /**
   * HUD icons for the three growth stages of the current block of five levels, loaded from npc
   * folders play_guanka/5+1 to play_guanka/5+3.
   */
  private LTexture[] fish_little = new LTexture[3];
  /**
   * xian_fenshu is the score shown on the HUD and lags Data.SCORE until each floating score effect
   * ends; eat_fish_count is growth progress toward Data.shuliang; chaoji_count counts super-item
   * rolls on the normal item timer.
   */
  private int xian_fenshu, eat_fish_count, chaoji_count;

  /**
   * boolinit becomes true when loading reaches 70, and it gates logic, paint and touch input; the
   * other two flags mark timed power-ups as active.
   */
  private boolean boolspeedup, booldouble, boolinit;
  private LTexture loadbg;
  /**
   * Frame counters for the double-score and speed power-ups; each effect ends once its counter
   * passes 400.
   */
  private int double_count, speedup_count;
  int startx, starty;

  /**
   * Delay counters: 0 means idle, and setting 1 starts a countdown that yanchilogic advances every
   * frame.
   */
  private int win_yanchi_index, over_yanchi_index;

  /**
   * boolpeng is set by a hit test and cleared after that contact is handled; the npc_peng fields
   * and npcid cache the hit box and tier of the NPC currently being processed.
   */
  private boolean isboolright, boolpeng;
  private float npc_pengx, npc_pengy, npc_pengw, npc_pengh;
  private int npcid;
  private Vector<MyQiPao2> vqipao;
  private Vector<TeXiao> vtexiao;
  /**
   * True during the bonus phase, which starts after the final growth stage is completed with all
   * three lives still in hand.
   */
  private boolean top_win;
  /**
   * Frame counter since the last reset in stage 42; every periodic timer in this class is a modulo
   * test on it.
   */
  private int shua;
  /**
   * Base payout for hitting the nice fish; it is raised by 10 before every payout.
   */
  private int nice_score;

  /**
   * Score multiplier minus one: each double-score pickup adds one, and expiry drops it straight
   * back to 0.
   */
  private int bei;
  /**
   * Level block play_guanka/5, cached at reset; it selects which species ids spawn and how often.
   */
  private int playguanka_index;

  @Override
  public void init() {
    // Called once before loading. It creates the collections and the loading-screen textures and
    // steps Data.load_index through 1, 2, 3 to choose the loading background: 3 becomes 4 and then
    // wraps to 1.
    vqipao = new Vector<MyQiPao2>();
    vtexiao = new Vector<TeXiao>();
    vnpc = new Vector<MyNpc>();
    /**
     * 加载不会删除的变量
     */
    loading = new LTexture("assets/game/load.png");
    dian = new LTexture("assets/game/dian.png");
    Data.load_index++;
    if (Data.load_index > 3) {
      Data.load_index = 1;
    }
    loadbg = new LTexture("assets/game/load" + Data.load_index + ".jpg");

  }

  /**
   * Performs the loading stage for loadingindex and, in every branch, increments loading_index, so
   * with one call per frame a stage runs every sixth frame. Stages 0 and 6 load textures kept
   * across levels, 12 frees the level textures, 18 to 36 load the ones for Data.play_guanka, 42
   * resets game state and 48 plays the start sound.
   */
  public void initimg(int loadingindex) {
    switch (loadingindex) {
    case 0:
      luan = new LTexture("assets/game/daoju/luan.png");
      fishsuper = new LTexture("assets/game/daoju/fishsuper.png");
      chaoji = new LTexture("assets/game/daoju/big.png");
      jia = new LTexture("assets/game/daoju/jia.png");
      doublepoints = new LTexture("assets/game/daoju/Dblepoints.png");
      up = new LTexture("assets/game/daoju/up.png");
      menu = new LTexture("assets/game/menu.png");
      zi = new LTexture("assets/game/zi.png");
      zi1 = new LTexture("assets/game/zi1.png");
      qipao = new LTexture("assets/menu/qipao.png");
      for (int i = 0; i < xiang.length; i++) {
        xiang[i] = new LTexture("assets/game/xiang" + (i + 1) + ".png");
      }
      levelup = new LTexture("assets/game/levelup.png");
      doublescore = new LTexture("assets/game/daoju/double.png");
      speedup = new LTexture("assets/game/daoju/speedup.png");
      star = new LTexture("assets/game/daoju/star.png");
      yaoshishan = new LTexture("assets/game/daoju/yaoshishan.png");
      jindu = new LTexture("assets/game/jindu.png");
      kuang = new LTexture("assets/game/kuang.png");
      shu = new LTexture("assets/game/shu.png");
      weixian = new LTexture("assets/game/weixian.png");
      gamemenu = new MyGameMenu();
      loading_index++;
      System.out.println("加载第一部分，这一部分在切换关卡的时候不会变动，不重新加载");
      break;
    case 6:
      music[0] = new MyImage("menu/music1.png", 0, 0);
      music[1] = new MyImage("menu/music2.png", 0, 0);

      sound[0] = new MyImage("menu/sound1.png", 0, 60);
      sound[1] = new MyImage("menu/sound2.png", 0, 60);
      nicefishl = new LTexture("assets/game/nicenpc/swim.png");
      fishx[0] = new LTexture("assets/game/npcx/swim.png");
      myfishhero = new MyHero();
      for (int i = 0; i < eat0.length; i++) {
        eat0[i] = new LTexture("assets/game/eat/eat0 (" + (i + 1) + ").png");
        eat1[i] = new LTexture("assets/game/eat/eat1 (" + (i + 1) + ").png");
        eat2[i] = new LTexture("assets/game/eat/eat2 (" + (i + 1) + ").png");
      }
      loading_index++;
      System.out.println("加载第二部分，这一部分在切换关卡的时候不会变动，不重新加载");
      break;
    case 12:
      // Frees the previous level's textures and background before stages 18 to 36 load the new
      // set; pointnullbian tests each set, so unloaded sets are skipped.
      pointnullbian();
      System.gc();
      loading_index++;
      System.out.println("加载第三部分，这一部分用来清理内存");
      break;
    case 18:
      // One background per block of five levels: level 7 gives 7/5+1, so bg2.jpg.
      bg = new LTexture("assets/game/bg" + ((Data.play_guanka / 5) + 1) + ".jpg");

      // Spawning uses species ids play_guanka/5+1 to play_guanka/5+5, and these range tests load
      // matching sets; for level 7 they load species 2 to 6. Species 3 and 5 are also loaded on
      // levels ending in 3 and 4, because shuayulogic spawns them directly there.
      if (Data.play_guanka < 5) {
        fish1[0] = new LTexture("assets/game/npc1/fish.png");
        fish1[1] = fish1[0].flip(true, false);
      }
      if (Data.play_guanka < 10) {
        fish2[0] = new LTexture("assets/game/npc2/swim.png");
        fish2[1] = fish2[0].flip(true, false);
      }
      if (Data.play_guanka < 15 || Data.play_guanka % 5 == 3) {
        fishl3[0] = new LTexture("assets/game/npc3/swim.png");
        fishl3[1] = new LTexture("assets/game/npc3/eat.png");
        fishl3[2] = new LTexture("assets/game/npc3/turn.png");
        fishr3[0] = fishl3[0].flip(true, false);
        fishr3[1] = fishl3[1].flip(true, false);
        fishr3[2] = fishl3[2].flip(true, false);
      }
      if (Data.play_guanka < 20) {
        fish4[0] = new LTexture("assets/game/npc4/swim.png");
        fish4[1] = fish4[0].flip(true, false);
      }
      if (Data.play_guanka < 25 || Data.play_guanka % 5 == 4) {
        fishl5[0] = new LTexture("assets/game/npc5/swim.png");
        fishl5[1] = new LTexture("assets/game/npc5/eat.png");
        fishl5[2] = new LTexture("assets/game/npc5/turn.png");
        fishr5[0] = fishl5[0].flip(true, false);
        fishr5[1] = fishl5[1].flip(true, false);
        fishr5[2] = fishl5[2].flip(true, false);
      }
      loading_index++;
      break;
    case 24:
      // Species 6, 7 and 8 each span a window of 25 levels, for example species 7 covers levels 10
      // to 34.
      if (Data.play_guanka > 4 && Data.play_guanka < 30) {
        fishl6[0] = new LTexture("assets/game/npc6/swim.png");
        fishl6[1] = new LTexture("assets/game/npc6/eat.png");
        fishl6[2] = new LTexture("assets/game/npc6/turn.png");
        fishr6[0] = fishl6[0].flip(true, false);
        fishr6[1] = fishl6[1].flip(true, false);
        fishr6[2] = fishl6[2].flip(true, false);
      }
      if (Data.play_guanka > 9 && Data.play_guanka < 35) {
        fishl7[0] = new LTexture("assets/game/npc7/swim.png");
        fishl7[1] = new LTexture("assets/game/npc7/eat.png");
        fishl7[2] = new LTexture("assets/game/npc7/turn.png");
        fishr7[0] = fishl7[0].flip(true, false);
        fishr7[1] = fishl7[1].flip(true, false);
        fishr7[2] = fishl7[2].flip(true, false);
      }
      if (Data.play_guanka > 14 && Data.play_guanka < 40) {
        fishl8[0] = new LTexture("assets/game/npc8/swim.png");
        fishl8[1] = new LTexture("assets/game/npc8/eat.png");
        fishl8[2] = new LTexture("assets/game/npc8/turn.png");
        fishr8[0] = fishl8[0].flip(true, false);
        fishr8[1] = fishl8[1].flip(true, false);
        fishr8[2] = fishl8[2].flip(true, false);
      }
      loading_index++;
      break;
    case 30:
      // Icons for the block's three growth stages: level 7 loads npc2, npc3 and npc4 hudimage.png.
      for (int i = 0; i < fish_little.length; i++) {
        fish_little[i] = new LTexture("assets/game/npc" + (Data.play_guanka / 5 + i + 1)
            + "/hudimage.png");
      }
      // Species 9 and 10 have no upper limit, and addfish falls back to them for ids above 12.
      if (Data.play_guanka > 19) {
        fishl9[0] = new LTexture("assets/game/npc9/swim.png");
        fishl9[1] = new LTexture("assets/game/npc9/eat.png");
        fishl9[2] = new LTexture("assets/game/npc9/turn.png");
        fishr9[0] = fishl9[0].flip(true, false);
        fishr9[1] = fishl9[1].flip(true, false);
        fishr9[2] = fishl9[2].flip(true, false);
      }
      if (Data.play_guanka > 24) {
        fishl10[0] = new LTexture("assets/game/npc10/swim.png");
        fishl10[1] = new LTexture("assets/game/npc10/eat.png");
        fishl10[2] = new LTexture("assets/game/npc10/turn.png");
        fishr10[0] = fishl10[0].flip(true, false);
        fishr10[1] = fishl10[1].flip(true, false);
        fishr10[2] = fishl10[2].flip(true, false);
      }
      loading_index++;
      break;
    case 36:
      if (Data.play_guanka > 29) {
        fishl11[0] = new LTexture("assets/game/npc11/swim.png");
        fishl11[1] = new LTexture("assets/game/npc11/eat.png");
        fishl11[2] = new LTexture("assets/game/npc11/turn.png");
        fishr11[0] = fishl11[0].flip(true, false);
        fishr11[1] = fishl11[1].flip(true, false);
        fishr11[2] = fishl11[2].flip(true, false);
      }
      if (Data.play_guanka > 34) {
        fishl12[0] = new LTexture("assets/game/npc12/swim.png");
        fishl12[1] = new LTexture("assets/game/npc12/eat.png");
        fishl12[2] = new LTexture("assets/game/npc12/turn.png");
        fishr12[0] = fishl12[0].flip(true, false);
        fishr12[1] = fishl12[1].flip(true, false);
        fishr12[2] = fishl12[2].flip(true, false);
      }
      loading_index++;
      break;
    case 42:
      // Reset stage, also reached alone when MouseUp restarts from index 40; it returns the hero,
      // score, lives, timers and collections to their starting values.
      gamemenu.inittanchu();
      Data.bool_stop = false;
      Data.heroID = 1;
      Data.speedx = 0;
      Data.speedy = 0;
      Data.fishheroup = 0;
      myfishhero.init();

      Data.xiang_index = 0;
      top_win = false;
      nice_score = 10;
      // Lives start at 3, and the HUD shows LIFE-1.
      Data.LIFE = 3;
      Data.SCORE = 0;
      xian_fenshu = 0;
      eat_fish_count = 0;
      chaoji_count = 0;
      // Growth target for each stage: 25 eat points at level 0 and 35 at level 10, the same for
      // all three stages.
      Data.shuliang = Data.play_guanka + 25;
      bei = 0;

      shua = 0;

      // Drops any item left over from the previous run.
      daoju = null;
      win_yanchi_index = 0;
      over_yanchi_index = 0;

      boolspeedup = false;
      booldouble = false;
      Data.boolchaoji = false;
      Data.booldu = false;
      speedup_count = 0;
      double_count = 0;
      playguanka_index = Data.play_guanka / 5;
      // Clears NPCs and effects left from the previous run, so a restart begins with an empty
      // field.
      vnpc.removeAllElements();
      vtexiao.removeAllElements();
      loading_index++;
      break;
    case 48:
      ALUTIL.StartSound("sound/gamestart.mp3", 1f);
      loading_index++;
      break;
    // Every other index only advances the counter, which spaces the stages six frames apart and
    // lets the loading dots grow.
    default:
      loading_index++;
      break;
    }

  }

  /**
   * Releases every texture and helper held by the session, including the static zi and the
   * textures kept across levels, then calls pointnullbian for the level set. The collections are
   * nulled as well, so init and a load from index 0 must run again before logic or paint.
   */
  @Override
  public void pointnull() {

    vqipao.removeAllElements();
    vqipao = null;
    vnpc.removeAllElements();
    vnpc = null;
    vtexiao.removeAllElements();
    vtexiao = null;

    loading.dispose();
    loading = null;
    loadbg.dispose();
    loadbg = null;
    dian.dispose();
    dian = null;
    fishsuper.dispose();
    fishsuper = null;
    chaoji.dispose();
    chaoji = null;
    jia.dispose();
    jia = null;
    luan.dispose();
    luan = null;
    doublepoints.dispose();
    doublepoints = null;
    up.dispose();
    up = null;
    menu.dispose();
    menu = null;
    zi.dispose();
    zi = null;
    zi1.dispose();
    zi1 = null;
    bg.dispose();
    bg = null;
    qipao.dispose();
    qipao = null;
    int i;
    // Element arrays are disposed one by one and then the array references themselves are nulled.
    for (i = 0; i < xiang.length; i++) {
      xiang[i].dispose();
      xiang[i] = null;
    }
    for (i = 0; i < eat0.length; i++) {
      eat0[i].dispose();
      eat0[i] = null;
      eat1[i].dispose();
      eat1[i] = null;
      eat2[i].dispose();
      eat2[i] = null;
    }
    eat0 = null;
    eat1 = null;
    eat2 = null;
    xiang = null;

    weixian.dispose();
    weixian = null;
    levelup.dispose();
    levelup = null;
    jindu.dispose();
    jindu = null;
    kuang.dispose();
    kuang = null;
    shu.dispose();
    shu = null;
    doublescore.dispose();
    doublescore = null;

    speedup.dispose();
    speedup = null;
    star.dispose();
    star = null;
    yaoshishan.dispose();
    yaoshishan = null;

    gamemenu.pointnull();
    gamemenu = null;
    music[0].pointnull();
    music[0] = null;
    music[1].pointnull();
    music[1] = null;

    sound[0].pointnull();
    sound[0] = null;
    sound[1].pointnull();
    sound[1] = null;

    nicefishl.dispose();
    nicefishl = null;
    nicefish = null;

    myfishhero.pointnull();
    myfishhero = null;

    for (i = 0; i < fishx.length; i++) {
      fishx[i].dispose();
      fishx[i] = null;
    }

    fishx = null;
    if (daoju != null) {
      daoju = null;
    }

    pointnullbian();
  }

  /**
   * Disposes every level-specific texture set that is loaded, the background included, and nulls
   * it. Each set is tested through its first element, and flipped copies are disposed separately.
   */
  public void pointnullbian() {
    if (fish1[0] != null) {
      fish1[1].dispose();
      fish1[1] = null;
      fish1[0].dispose();
      fish1[0] = null;
    }

    int i;
    if (fish2[0] != null) {
      for (i = 0; i < fish2.length; i++) {
        fish2[i].dispose();
        fish2[i] = null;
      }
    }

    if (fishr3[0] != null) {
      for (i = 0; i < fishl3.length; i++) {
        fishr3[i].dispose();
        fishr3[i] = null;
        fishl3[i].dispose();
        fishl3[i] = null;
      }
    }

    if (fish4[0] != null) {
      for (i = 0; i < fish4.length; i++) {
        fish4[i].dispose();
        fish4[i] = null;
      }
    }

    if (fishr5[0] != null) {
      for (i = 0; i < fishl5.length; i++) {
        fishr5[i].dispose();
        fishr5[i] = null;
        fishl5[i].dispose();
        fishl5[i] = null;
      }
    }

    if (fishr6[0] != null) {
      for (i = 0; i < fishl6.length; i++) {
        fishr6[i].dispose();
        fishr6[i] = null;
        fishl6[i].dispose();
        fishl6[i] = null;
      }
    }

    if (fishr7[0] != null) {
      for (i = 0; i < fishl7.length; i++) {
        fishr7[i].dispose();
        fishr7[i] = null;
        fishl7[i].dispose();
        fishl7[i] = null;
      }
    }

    if (fishr8[0] != null) {
      for (i = 0; i < fishl8.length; i++) {
        fishr8[i].dispose();
        fishr8[i] = null;
        fishl8[i].dispose();
        fishl8[i] = null;
      }
    }

    if (fishr9[0] != null) {
      for (i = 0; i < fishl9.length; i++) {
        fishr9[i].dispose();
        fishr9[i] = null;
        fishl9[i].dispose();
        fishl9[i] = null;
      }
    }

    if (fishr10[0] != null) {
      for (i = 0; i < fishl10.length; i++) {
        fishr10[i].dispose();
        fishr10[i] = null;
        fishl10[i].dispose();
        fishl10[i] = null;
      }
    }

    if (fishr11[0] != null) {
      for (i = 0; i < fishl11.length; i++) {
        fishr11[i].dispose();
        fishr11[i] = null;
        fishl11[i].dispose();
        fishl11[i] = null;
      }
    }

    if (fishr12[0] != null) {
      for (i = 0; i < fishl12.length; i++) {
        fishr12[i].dispose();
        fishr12[i] = null;
        fishl12[i].dispose();
        fishl12[i] = null;
      }
    }

    if (fish_little[0] != null) {
      for (i = 0; i < fish_little.length; i++) {
        fish_little[i].dispose();
        fish_little[i] = null;
      }
    }

    // The background is freed here too, so stage 12 always clears it before stage 18 loads the
    // next one.
    if (bg != null) {
      bg.dispose();
      bg = null;
    }
  }

  /**
   * Advances the win and game-over countdowns. Once a counter is set to 1, it reaches 51 on the
   * 50th following call, then resets to 0 and runs the win handling or opens gamemenu.init(2).
   */
  public void yanchilogic() {
    if (win_yanchi_index != 0) {
      win_yanchi_index++;
      if (win_yanchi_index > 50) {
        win_yanchi_index = 0;
        winlogic();
      }
    }
    if (over_yanchi_index != 0) {
      over_yanchi_index++;
      if (over_yanchi_index > 50) {
        over_yanchi_index = 0;
        gamemenu.init(2);
      }
    }
  }

  /**
   * Maps item kind 1 to 4 to its icon (star, double score, speed, super), each paired with the
   * shared yaoshishan texture. Any other value leaves daoju unchanged, which is why rolls above 4
   * on the normal timer produce no item.
   */
  public void adddaoju(int ran, boolean booltopwin) {
    switch (ran) {
    case 1:
      daoju = new MyDaoJu(star, yaoshishan, ran, booltopwin);
      break;
    case 2:
      daoju = new MyDaoJu(doublescore, yaoshishan, ran, booltopwin);
      break;
    case 3:
      daoju = new MyDaoJu(speedup, yaoshishan, ran, booltopwin);
      break;
    case 4:
      daoju = new MyDaoJu(chaoji, yaoshishan, ran, booltopwin);
      break;
    }
  }

  @Override
  public void logic() {
    // Play loop; it does nothing while Data.bool_stop is set.
    if (boolinit) {
      if (!Data.bool_stop) {
        shua++;
        // An ambient bubble appears every 60 frames at a random spot.
        if (shua % 60 == 0) {
          vqipao.add(new MyQiPao2(qipao, ALUTIL.getRandomNumber(200, Data.pingw),
              ALUTIL.getRandomNumber(60, 470), 0.4f, 0f, 0.85f));
        }

        if (top_win) {
          // In the bonus phase an item appears every 60 frames whenever none is on screen. A
          // double or speed roll while that effect is already active becomes the star, so the
          // running timer is not restarted.
          if (shua % 60 == 0 && daoju == null) {
            int ran = ALUTIL.getRandomNumber(1, 4);
            if (booldouble && ran == 2) {
              ran = 1;
            } else if (boolspeedup && ran == 3) {
              ran = 1;
            }
            adddaoju(ran, true);
          }

        } else {
          // The interval shortens with level: 620 frames at level 0, 570 at level 10. From its
          // third occurrence on, a super-item roll is redrawn between 1 and 4, which lowers its
          // frequency but can still give 4.
          if (shua % (620 - Data.play_guanka * 5) == 0) {
            int ran = ALUTIL.getRandomNumber(1, 8);
            if (ran == 4) {
              chaoji_count++;
              if (chaoji_count > 2) {
                ran = ALUTIL.getRandomNumber(1, 4);
              }
            }
            adddaoju(ran, false);
          }
        }

        // The item moves first and is then tested against the hero's hit box; daojuhitlogic may
        // null it.
        if (daoju != null) {
          daoju.mylogic();
          daojuhitlogic();
        }

        if (booldouble) {
          double_count++;
          // Double score lasts 400 frames; expiry removes every stacked multiplier at once by
          // setting bei to 0.
          if (double_count > 400) {
            double_count = 0;
            booldouble = false;
            bei = 0;
          }
        }

        if (boolspeedup) {
          speedup_count++;
          // Speed-up also lasts 400 frames, after which the hero's speed bonus in Data.fishheroup
          // is cleared.
          if (speedup_count > 400) {
            speedup_count = 0;
            boolspeedup = false;
            Data.fishheroup = 0;
          }
        }

        // Normal spawning pauses while the win countdown runs, so the field can empty; in the
        // bonus phase only the nice fish is updated.
        if (!top_win) {
          if (win_yanchi_index == 0) {
            shuayulogic();
          }
        } else {
          nicefishhitlogic();
        }

        // NPC movement and collision run in every phase, including the bonus phase and the
        // countdowns.
        npchitlogic();
        // Bubbles are dropped once they pop or their scale reaches 0.45; i-- keeps the index on
        // the element that slid into the removed slot.
        for (int i = 0; i < vqipao.size(); i++) {
          vqipao.elementAt(i).logic();
          if (vqipao.elementAt(i).isBoolpo()
              || vqipao.elementAt(i).getBig() >= 0.45f) {
            vqipao.removeElementAt(i);
            i--;
          }
        }

        if (myfishhero != null) {
          myfishhero.logic();
          // When the hero releases bubbles, three are placed around its position with different
          // sizes and rising speeds.
          if (myfishhero.isBoolmaopao()) {
            vqipao.add(new MyQiPao2(qipao, Data.fishx
                + ALUTIL.getRandomNumber(20, (int) Data.half_fishw + 10),
                Data.fishy, 0.18f, -3.5f, 0));
            vqipao.add(new MyQiPao2(qipao,
                Data.fishx + ALUTIL.getRandomNumber(-25, 25), Data.fishy + 5,
                0.15f, -4f, 0));
            vqipao.add(new MyQiPao2(qipao,
                Data.fishx + ALUTIL.getRandomNumber(-(int) Data.half_fishw
                    - 10, -20), Data.fishy, 0.18f, -3.5f, 0));
          }
        }
        yanchilogic();
      }
    } else {
      // Loading branch: one initimg call per frame, with paint drawing the progress dots
      // meanwhile.
      initimg(loading_index);

      // At 70 loading is complete. The loading background is cycled for the next load, and
      // loading_index is parked at 10, so a reload from the menu begins just before cleanup stage
      // 12 and skips stages 0 and 6.
      if (loading_index == 70) {
        boolinit = true;
        Data.load_index++;
        if (Data.load_index > 3) {
          Data.load_index = 1;
        }
        loadbg.dispose();
        loadbg = new LTexture("assets/game/load" + Data.load_index + ".jpg");
        ALUTIL.MusicSelect();
        loading_index = 10;
        LSystem.runOnUiThread(new Runnable() {
          @Override
          public void run() {
          }
        });
      }
    }
  }

  /**
   * Spawns NPCs on frame-count timers; the second addfish argument is the tier that npchitlogic
   * compares with Data.heroID. Levels ending in 2 follow a pattern tied to the hero's current
   * stage, while others use fixed timers: at level 0, Npcx comes every 600 frames, a school of
   * three small fish every 100, id 2 every 140 and id 3 every 160.
   */
  public void shuayulogic() {
    if (Data.play_guanka % 5 == 2) {
      // At level 7 (block 1), Npcx comes every 53 frames.
      if (shua % (55 - playguanka_index * 2) == 0) {
        addfish(-1, -1, -1, -1, false);
      }
      // Only the prey type matching the hero's stage is spawned: schools every 50 frames at stage
      // 1, tier 1 every 30 at stage 2, tier 2 every 35 at stage 3.
      switch (Data.heroID) {
      case 1:
        if (shua % 50 == 0) {
          shualittle(playguanka_index + 1);
        }
        break;
      case 2:
        if (shua % 30 == 0) {
          addfish(playguanka_index + 2, 1, -1, -1, false);
        }
        break;
      case 3:
        if (shua % 35 == 0) {
          addfish(playguanka_index + 3, 2, -1, -1, false);
        }
        break;
      }

      // Tier-4 fish of the block's two largest species start from levels 1 and 2 respectively.
      if (shua % (300 - playguanka_index * 5) == 0 && Data.play_guanka > 0) {
        addfish(playguanka_index + 4, 4, -1, -1, false);
      }

      if (shua % (350 - playguanka_index * 6) == 0 && Data.play_guanka > 1) {
        addfish(playguanka_index + 5, 4, -1, -1, false);
      }
    } else {
      if (shua % (600 - Data.play_guanka * 2) == 0) {
        addfish(-1, -1, -1, -1, false);
      }
      // Levels ending in 3 and 4 add species 3 or 5 as tier-4 fish, which is why initimg loads
      // those sets there.
      if (Data.play_guanka % 5 == 3) {
        if (shua % (370 - Data.play_guanka * 2) == 0) {
          addfish(3, 4, -1, -1, false);
        }
      }
      if (Data.play_guanka % 5 == 4) {
        if (shua % (350 - Data.play_guanka * 2) == 0) {
          addfish(5, 4, -1, -1, false);
        }
      }
      // At level 0 this interval is 100 frames and grows by 5 per block, while the intervals below
      // shrink with the block.
      if (shua % (playguanka_index * 5 + 100) == 0) {
        shualittle(playguanka_index + 1);
      }
      if (shua % (140 - playguanka_index * 2) == 0) {
        addfish(playguanka_index + 2, 1, -1, -1, false);
      }
      if (shua % (160 - playguanka_index * 5) == 0) {
        addfish(playguanka_index + 3, 2, -1, -1, false);
      }

      if (shua % (240 - playguanka_index * 9) == 0 && Data.play_guanka > 0) {
        addfish(playguanka_index + 4, 4, -1, -1, false);
      }

      if (shua % (280 - playguanka_index * 10) == 0 && Data.play_guanka > 1) {
        addfish(playguanka_index + 5, 4, -1, -1, false);
      }

    }
  }

  /**
   * Spawns a school of three tier-0 fish of species id. A random y from 0 to 450 picks the side by
   * parity: even starts at x -70 facing right, odd at 870 facing left. Starting y 200, for
   * instance, gives x -70.
   */
  public void shualittle(int id) {
    starty = ALUTIL.getRandomNumber(0, 450);
    boolean boolright;
    if (starty % 2 == 0) {
      startx = -70;
      boolright = true;
    } else {
      startx = 870;
      boolright = false;
    }

    // The other two fish are offset by 20 to 30 pixels on each axis, one ahead and above and one
    // behind and below.
    addfish(id, 0, startx, starty, boolright);
    addfish(id, 0, startx + ALUTIL.getRandomNumber(20, 30),
        starty - ALUTIL.getRandomNumber(20, 30), boolright);
    addfish(id, 0, startx - ALUTIL.getRandomNumber(20, 30),
        starty + ALUTIL.getRandomNumber(20, 30), boolright);
  }

  /**
   * Builds an NPC of species id with tier npcid and adds it to vnpc; x, y and boolright go to the
   * NPC's init unchanged. Ids above 12 choose species 9 or 10 at random, and id -1 always gets
   * tier -1 and false.
   */
  public void addfish(int id, int npcid, int x, int y, boolean boolright) {
    MyNpc npc = null;
    if (id > 12) {
      if (ALUTIL.getRandomNumber(0, 2) == 0) {
        npc = new Npc9();
        npc.init(fishr9, fishl9, npcid, x, y, boolright);
      } else {
        npc = new Npc10();
        npc.init(fishr10, fishl10, npcid, x, y, boolright);
      }
      vnpc.add(npc);
    } else {
      switch (id) {
      case -1:
        npc = new Npcx();
        npc.init(fishx, fishx, -1, x, y, false);
        break;
      case 1:
        npc = new Npc1();
        npc.init(fish1, fish1, npcid, x, y, boolright);
        break;
      case 2:
        npc = new Npc2();
        npc.init(fish2, fish2, npcid, x, y, boolright);
        break;
      case 3:
        npc = new Npc3();
        npc.init(fishr3, fishl3, npcid, x, y, boolright);
        break;
      case 4:
        npc = new Npc4();
        npc.init(fish4, fish4, npcid, x, y, boolright);
        break;
      case 5:
        npc = new Npc5();
        npc.init(fishr5, fishl5, npcid, x, y, boolright);
        break;
      case 6:
        npc = new Npc6();
        npc.init(fishr6, fishl6, npcid, x, y, boolright);
        break;
      case 7:
        npc = new Npc7();
        npc.init(fishr7, fishl7, npcid, x, y, boolright);
        break;
      case 8:
        npc = new Npc8();
        npc.init(fishr8, fishl8, npcid, x, y, boolright);
        break;
      case 9:
        npc = new Npc9();
        npc.init(fishr9, fishl9, npcid, x, y, boolright);
        break;
      case 10:
        npc = new Npc10();
        npc.init(fishr10, fishl10, npcid, x, y, boolright);
        break;
      case 11:
        npc = new Npc11();
        npc.init(fishr11, fishl11, npcid, x, y, boolright);
        break;
      case 12:
        npc = new Npc12();
        npc.init(fishr12, fishl12, npcid, x, y, boolright);
        break;
      }

      vnpc.add(npc);
    }

    // Tier-4 fish get a weixian effect at their left edge, about level with their middle.
    if (npcid == 4) {
      vtexiao.add(new TeXiao(weixian, npc.getX(), npc.getY() + npc.getH() / 2
          - 20, 0, false));
    }
  }

  /**
   * Handles the item leaving through the top or being picked up. Star: (bei+1)*100 points, so 200
   * with one double active, plus 10 growth. Double: bei goes up by one and the 400-frame timer
   * restarts. Speed: sets the hero bonus to 3. Super: calls myfishhero.chaoji().
   */
  public void daojuhitlogic() {
    if (daoju != null) {
      if (daoju.getY() < -60) {
        daoju = null;
      } else {
        if (ALUTIL.MyhitRect(Data.pengx, Data.pengy, Data.pengw, Data.pengh,
            daoju.getX(), daoju.getY(), daoju.getW(), daoju.getH())) {
          ALUTIL.StartSound("sound/daoju.ogg", 0.8f);
          // Every pickup sets the hero's state to 1, as eating does.
          myfishhero.setFish_states(1);
          switch (daoju.getDaoju_index()) {
          case 1:
            setscore((bei + 1) * 100);
            eat_fish_count += 10;
            break;

          case 2:
            bei = bei + 1;
            booldouble = true;
            double_count = 0;
            vtexiao.add(new TeXiao(doublepoints, Data.fishx, Data.fishy
                - Data.fishh, 4));
            System.out.println("双倍积分");
            break;
          case 3:
            Data.fishheroup = 3;
            boolspeedup = true;
            speedup_count = 0;
            vtexiao.add(new TeXiao(up, Data.fishx, Data.fishy
                - Data.fishh, 4));
            System.out.println("速度提升");
            break;
          case 4:
            myfishhero.chaoji();
            ALUTIL.OpenCloseMusic("", false);
            vtexiao.add(new TeXiao(fishsuper, Data.fishx, Data.fishy
                - Data.fishh, 4));

            System.out.println("超级进化");
            break;
          }
          daoju = null;
        }
      }
    }
  }

  /**
   * Moves every NPC, turns some, removes those off screen and resolves contact with the hero, then
   * checks growth. A tier below Data.heroID is eaten, an equal tier calls setBoolyun, a higher
   * tier eats the hero, and in super mode every tier is eaten.
   */
  public void npchitlogic() {
    int i;
    for (i = 0; i < vnpc.size(); i++) {
      // The NPC moves before its hit box is read, so this frame's contact uses its new position.
      vnpc.elementAt(i).logic();
      /**
       * 获得小鱼的碰撞矩形
       */
      npc_pengx = vnpc.elementAt(i).getPengx();
      npc_pengy = vnpc.elementAt(i).getPengy();
      npc_pengw = vnpc.elementAt(i).getPengw();
      npc_pengh = vnpc.elementAt(i).getPengh();
      isboolright = vnpc.elementAt(i).isBoolright();
      npcid = vnpc.elementAt(i).getNpcID();

      /**** 小鱼变换方向的逻辑 */
      if (shua % (80 - (Data.play_guanka >> 1)) == 0) {
        // Prey flee: when the hero's mouth point (its front top corner) is within 80 pixels of the
        // NPC's leading edge, the NPC reverses and gains 1 speed while it is more than 1 slower
        // than the hero.
        if (npcid < Data.heroID) {
          float hx, hy, nx, ny;
          if (Data.boolleft) {
            hx = Data.fishx - Data.half_fishw;
            hy = Data.fishy - Data.half_fishh;
          } else {
            hx = Data.fishx + Data.half_fishw;
            hy = Data.fishy - Data.half_fishh;
          }
          if (isboolright) {
            nx = npc_pengx + npc_pengw;
            ny = npc_pengy + npc_pengh / 2f;
          } else {
            nx = npc_pengx;
            ny = npc_pengy + npc_pengh / 2f;
          }

          if (ALUTIL.MyPointLenth(hx, hy, nx, ny) <= 80f) {
            vnpc.elementAt(i).setBoolright(!isboolright);
            if (vnpc.elementAt(i).getNpc_speed() < myfishhero.getFish_speed() - 1) {
              vnpc.elementAt(i).setNpc_speed(vnpc.elementAt(i).getNpc_speed()
                  + 1);
            }
          }
        } else {

          // On levels ending in 2, 3 or 4, a predator has a random chance to turn toward the hero,
          // with the draw range shrinking as the level rises (27-12/3 = 23 at level 12). It turns
          // only when the hero is beyond its right edge or more than one width left of it.
          if (Data.play_guanka % 5 > 1) {
            if (ALUTIL.getRandomNumber(1, 27 - Data.play_guanka / 3) == 3) {
              if (Data.fishx > npc_pengx + npc_pengw) {
                if (!isboolright) {
                  vnpc.elementAt(i).setBoolright(true);
                }
              } else if (Data.fishx < npc_pengx - npc_pengw) {
                if (isboolright) {
                  vnpc.elementAt(i).setBoolright(false);
                }
              }
            }
          }
        }
      }

      // NPCs leave the list once they pass y 500, rise above their own height or go far past
      // either side edge, with margins widened by their width.
      if (npc_pengy > 500 || npc_pengy < -npc_pengh
          || vnpc.elementAt(i).getX() > 950 + npc_pengw
          || vnpc.elementAt(i).getX() < -150 - npc_pengw) {
        vnpc.removeElementAt(i);
        i--;
      } else {
        /**
         * 碰撞
         */
        if (ALUTIL.MyhitRect(Data.pengx, Data.pengy, Data.pengw, Data.pengh,
            npc_pengx, npc_pengy, npc_pengw, npc_pengh)) {
          boolpeng = true;
        }
        if (boolpeng) {
          // Super mode eats every tier, including Npcx and tier 4. Points are (bei+1) times 10,
          // 20, 30 or 50 and growth is (bei+1) times 1 to 4, so a tier-2 fish with one double
          // active gives 60 points and 6 growth.
          if (Data.boolchaoji) {
            ALUTIL.StartSound("sound/eat1.mp3", 1f);
            switch (npcid) {
            case 0:
              setscore((bei + 1) * 10);
              // Tier-0 fish only sometimes show the eat effect, when a random draw equals 2; the
              // effect is placed at the hero's facing edge.
              if (ALUTIL.getRandomNumber(0, 4) == 2) {
                if (Data.boolleft) {
                  vtexiao.add(new TeXiao(eat0[ALUTIL.getRandomNumber(0, 3)],
                      Data.pengx, Data.pengy + Data.pengh / 2f, 1, true));
                } else {
                  vtexiao.add(new TeXiao(eat0[ALUTIL.getRandomNumber(0, 3)],
                      Data.pengx + Data.pengw, Data.pengy + Data.pengh / 2f, 1,
                      false));
                }
              }
              break;
            case 1:
              setscore((bei + 1) * 20);
              if (Data.boolleft) {
                vtexiao.add(new TeXiao(eat1[ALUTIL.getRandomNumber(0, 3)],
                    Data.pengx, Data.pengy + Data.pengh / 2f, 1, true));
              } else {
                vtexiao.add(new TeXiao(eat1[ALUTIL.getRandomNumber(0, 3)],
                    Data.pengx + Data.pengw, Data.pengy + Data.pengh / 2f, 1,
                    false));
              }
              break;
            case 2:
              setscore((bei + 1) * 30);
              if (Data.boolleft) {
                vtexiao.add(new TeXiao(eat2[ALUTIL.getRandomNumber(0, 3)],
                    Data.pengx, Data.pengy + Data.pengh / 2f, 1, true));
              } else {
                vtexiao.add(new TeXiao(eat2[ALUTIL.getRandomNumber(0, 3)],
                    Data.pengx + Data.pengw, Data.pengy + Data.pengh / 2f, 1,
                    false));
              }
              break;
            case -1:
            case 4:
              setscore((bei + 1) * 50);
              if (Data.boolleft) {
                vtexiao.add(new TeXiao(eat2[ALUTIL.getRandomNumber(0, 3)],
                    Data.pengx, Data.pengy + Data.pengh / 2f, 1, true));
              } else {
                vtexiao.add(new TeXiao(eat2[ALUTIL.getRandomNumber(0, 3)],
                    Data.pengx + Data.pengw, Data.pengy + Data.pengh / 2f, 1,
                    false));
              }

              break;
            }
            myfishhero.setFish_states(1);
            heropengqipao();
            // Growth is not counted in the bonus phase, so the win check below cannot fire again
            // there.
            if (!top_win) {
              switch (npcid) {
              case 0:
                eat_fish_count += (bei + 1) * 1;

                break;
              case 1:
                eat_fish_count += (bei + 1) * 2;
                break;
              case 2:
                eat_fish_count += (bei + 1) * 3;
                break;
              case -1:
              case 4:
                eat_fish_count += (bei + 1) * 4;
                break;
              }
            }
            // The eaten NPC is removed, and i-- revisits the element that shifted into this slot.
            vnpc.removeElementAt(i);
            i--;
          } else {
            if (npcid < Data.heroID) {
              // Npcx is never eaten outside super mode. The first contact sets Data.booldu and
              // shows the luan effect; later contacts do nothing until booldu is cleared, and the
              // NPC stays.
              if (npcid == -1) {
                if (!Data.boolwudi) {
                  if (!Data.booldu) {
                    Data.booldu = true;
                    vtexiao.add(new TeXiao(luan, Data.fishx, Data.fishy
                        - Data.fishh, 4));
                    ALUTIL.StartSound("sound/hitwuzei.mp3", 1f);
                  }
                }

              } else {

                ALUTIL.StartSound("sound/eat1.mp3", 1f);

                // Outside super mode only tiers 0 to 2 can be eaten, because tier 4 is never below
                // heroID, which reaches at most 3.
                switch (npcid) {
                case 0:
                  setscore((bei + 1) * 10);
                  if (ALUTIL.getRandomNumber(0, 4) == 2) {
                    if (Data.boolleft) {
                      vtexiao.add(new TeXiao(eat0[ALUTIL.getRandomNumber(0, 3)],
                          Data.pengx, Data.pengy + Data.pengh / 2f, 1, true));
                    } else {
                      vtexiao.add(new TeXiao(eat0[ALUTIL.getRandomNumber(0, 3)],
                          Data.pengx + Data.pengw, Data.pengy + Data.pengh / 2f,
                          1, false));
                    }
                  }

                  break;
                case 1:
                  setscore((bei + 1) * 20);
                  if (Data.boolleft) {
                    vtexiao.add(new TeXiao(eat1[ALUTIL.getRandomNumber(0, 3)],
                        Data.pengx, Data.pengy + Data.pengh / 2f, 1, true));
                  } else {
                    vtexiao.add(new TeXiao(eat1[ALUTIL.getRandomNumber(0, 3)],
                        Data.pengx + Data.pengw, Data.pengy + Data.pengh / 2f,
                        1, false));
                  }
                  break;
                case 2:
                  setscore((bei + 1) * 30);
                  if (Data.boolleft) {
                    vtexiao.add(new TeXiao(eat2[ALUTIL.getRandomNumber(0, 3)],
                        Data.pengx, Data.pengy + Data.pengh / 2f, 1, true));
                  } else {
                    vtexiao.add(new TeXiao(eat2[ALUTIL.getRandomNumber(0, 3)],
                        Data.pengx + Data.pengw, Data.pengy + Data.pengh / 2f,
                        1, false));
                  }
                  break;

                }
                myfishhero.setFish_states(1);
                heropengqipao();
                if (!top_win) {
                  switch (npcid) {
                  case 0:
                    eat_fish_count += (bei + 1) * 1;

                    break;
                  case 1:
                    eat_fish_count += (bei + 1) * 2;
                    break;
                  case 2:
                    eat_fish_count += (bei + 1) * 3;
                    break;

                  }
                }
                vnpc.removeElementAt(i);
                i--;
              }
            } else if (npcid == Data.heroID) {
              // Equal tier only sets the hero's boolyun, once, unless Data.boolwudi is set;
              // nothing is eaten.
              if (!myfishhero.isBoolyun()&&!Data.boolwudi) {
                myfishhero.setBoolyun(true);
              }
            } else {
              // A larger fish eats the hero unless Data.boolwudi is set or the bonus phase is
              // running. The penalty is one life, -250 points through setscore's floor, and -10
              // growth floored at 0; the NPC gains 4 speed and switches to state 1, and the hero
              // is reset.
              if (!Data.boolwudi) {
                if (!top_win) {

                  if (isboolright) {
                    switch (npcid) {
                    case 2:
                      vtexiao.add(new TeXiao(eat1[ALUTIL.getRandomNumber(0, 3)],
                          npc_pengx + npc_pengw, npc_pengy + npc_pengh / 2f, 2,
                          false));
                      break;
                    default:
                      vtexiao.add(new TeXiao(eat2[ALUTIL.getRandomNumber(0, 3)],
                          npc_pengx + npc_pengw, npc_pengy + npc_pengh / 2f, 2,
                          false));
                      break;
                    }

                  } else {
                    switch (npcid) {
                    case 2:
                      vtexiao.add(new TeXiao(eat1[ALUTIL.getRandomNumber(0, 3)],
                          npc_pengx, npc_pengy + npc_pengh / 2f, 2, true));
                      break;
                    default:
                      vtexiao.add(new TeXiao(eat2[ALUTIL.getRandomNumber(0, 3)],
                          npc_pengx, npc_pengy + npc_pengh / 2f, 2, true));
                      break;
                    }

                  }
                  vnpc.elementAt(i).setNpc_speed(
                      vnpc.elementAt(i).getNpc_speed() + 4f);

                  Data.LIFE--;
                  setscore(-250);
                  eat_fish_count-=10;
                  if(eat_fish_count<0){
                    eat_fish_count=0;
                  }
                  vnpc.elementAt(i).setNpc_states(1);
                  myfishhero.init();
                  // On the last life LIFE is held at 1, so the HUD shows 0, and the game-over
                  // countdown starts instead of the die sound.
                  if (Data.LIFE < 1) {
                    Data.LIFE = 1;
                    over_yanchi_index = 1;
                    ALUTIL.StartSound("sound/beieat.mp3", 1f);
                  } else {
                    ALUTIL.StartSound("sound/beieat.mp3", 1f);
                    ALUTIL.StartSound("sound/die.ogg", 0.8f);
                  }
                  // The burst of bubbles appears on the NPC's leading side, 30 pixels beyond its
                  // width.
                  float qipaox = -npc_pengw - 30;
                  if (isboolright) {
                    qipaox = npc_pengw + 30;
                  }
                  vqipao.add(new MyQiPao2(qipao, npc_pengx + qipaox
                      + ALUTIL.getRandomNumber(-25, -5), npc_pengy + npc_pengh
                      + ALUTIL.getRandomNumber(-10, 25), 0.12f, 3f, 0));
                  vqipao.add(new MyQiPao2(qipao, npc_pengx + qipaox, npc_pengy
                      + npc_pengh + ALUTIL.getRandomNumber(-10, 25), 0.15f,
                      3.5f, 0));
                  vqipao.add(new MyQiPao2(qipao, npc_pengx + qipaox
                      + ALUTIL.getRandomNumber(5, 25), npc_pengy + npc_pengh
                      + ALUTIL.getRandomNumber(-10, 25), 0.18f, 4f, 0));
                  vqipao.add(new MyQiPao2(qipao, npc_pengx + qipaox
                      + ALUTIL.getRandomNumber(-30, 30), npc_pengy + npc_pengh
                      + ALUTIL.getRandomNumber(-25, 35), 0.16f, 3.7f, 0));
                }
              }
            }
          }
          // Cleared here so that the next NPC in the loop starts with no contact.
          boolpeng = false;
        }

      }
    }
    // When growth reaches Data.shuliang, stages 1 and 2 level up and start again from 0. At stage
    // 3 a full three lives opens the bonus phase; otherwise the win countdown starts. At level 0
    // this means three rounds of 25 points each.
    if (eat_fish_count >= Data.shuliang) {
      if (!top_win) {
        if (Data.heroID < 3) {
          eat_fish_count = 0;
          Data.xiang_index = 1;
          vtexiao.add(new TeXiao(levelup, Data.fishx, Data.fishy
              - Data.fishh, 4));
          myfishhero.upheroID();
          // The hero's full reinit is skipped while super mode is active.
          if (!Data.boolchaoji) {
            myfishhero.initheroall();
          }

          ALUTIL.StartSound("sound/levelup.ogg", 0.6f);
        } else {
          if (win_yanchi_index == 0) {
            if (Data.LIFE == 3) {
              top_win = true;
              // Entering the bonus phase speeds up every remaining NPC by 4, which hurries the
              // field clear.
              for (i = 0; i < vnpc.size(); i++) {
                vnpc.elementAt(i).setNpc_speed(vnpc.elementAt(i)
                    .getNpc_speed() + 4f);
              }
            } else {
              win_yanchi_index = 1;
            }
          }

        }
      }
    }
  }

  /**
   * Positive amounts go to Data.SCORE immediately and spawn a floating effect that adds the amount
   * to the displayed score when it ends. Negative amounts are floored by the displayed score: with
   * 100 shown, -250 removes only 100 from both, and the display becomes 0.
   */
  public void setscore(int jia_score) {
    if (jia_score > 0) {
      Data.SCORE += jia_score;
      vtexiao.add(new TeXiao(jia, zi, Data.fishx, Data.pengy, jia_score, 3));
    } else {
      if (xian_fenshu + jia_score < 0) {
        Data.SCORE -= xian_fenshu;
        xian_fenshu = 0;
      } else {
        xian_fenshu += jia_score;
        Data.SCORE += jia_score;
      }
    }
  }

  /**
   * Adds three bubbles at the hero's side chosen by Data.boolleft, half the hero's width from its
   * x and just below its hit box, with different sizes and rising speeds.
   */
  public void heropengqipao() {
    float qipaox = Data.half_fishw;
    if (Data.boolleft) {
      qipaox = -Data.half_fishw;
    }
    vqipao.add(new MyQiPao2(qipao, Data.fishx + qipaox
        + ALUTIL.getRandomNumber(-5, -25), Data.pengy + Data.pengh
        + ALUTIL.getRandomNumber(-10, 20), 0.12f, 3f, 0));
    vqipao.add(new MyQiPao2(qipao, Data.fishx + qipaox, Data.pengy + Data.pengh
        + ALUTIL.getRandomNumber(-10, 20), 0.15f, 3.5f, 0));
    vqipao
        .add(new MyQiPao2(qipao, Data.fishx + qipaox
            + ALUTIL.getRandomNumber(5, 25), Data.pengy + Data.pengh
            + ALUTIL.getRandomNumber(-10, 20), 0.18f, 4f, 0));
  }

  /**
   * Creates the nice fish on the first bonus-phase call. After that, hits are checked only every
   * 10 frames, so continuous contact pays at most once per 10 frames. Each payout raises
   * nice_score first, giving 20, 30, 40 and so on, times bei+1. When the fish reports removal, the
   * bonus phase ends and the win countdown begins.
   */
  public void nicefishhitlogic() {
    if (nicefish == null) {
      nicefish = new MyNiceFish(nicefishl, 1.2f);
    } else {
      nicefish.logic();
      if (shua % 10 == 0) {
        if (ALUTIL.MyhitRect(Data.pengx, Data.pengy, Data.pengw, Data.pengh,
            nicefish.getPengx(), nicefish.getPengy(), nicefish.getPengw(),
            nicefish.getPengh())) {
          boolpeng = true;
        }

        if (boolpeng) {
          ALUTIL.StartSound("sound/eat2.mp3", 1f);
          nice_score += 10;
          setscore(nice_score * (bei + 1));
          myfishhero.setFish_states(1);
          heropengqipao();
          boolpeng = false;
        }
      }

      if (nicefish.isBoolremove()) {
        nicefish = null;
        win_yanchi_index = 1;
        top_win = false;
      }
    }
  }

  /**
   * Opens the win menu and records progress. Winning the latest unlocked level unlocks the next
   * one, capped at Data.BestBig_guanka. A level's best stars (lives left) and best score are
   * stored only when the new value is higher.
   */
  public void winlogic() {
    gamemenu.init(1);
    if (Data.play_guanka == Data.this_guanka) {
      Data.this_guanka++;
      if (Data.this_guanka > Data.BestBig_guanka) {
        Data.this_guanka = Data.BestBig_guanka;
      }
    }
    ALUtilRecord.setPreferences("thisguanka", Data.this_guanka);
    // Stars are read back from preferences before comparing, so the best value is checked against
    // what is stored.
    for (int i = 0; i < Data.stars.length; i++) {
      Data.stars[i] = ALUtilRecord.getPreferencesInt("stars" + i);
    }

    System.out.println("之前保存的生命" + Data.stars[Data.play_guanka] + "当前的生命"
        + Data.LIFE);

    if (Data.stars[Data.play_guanka] < Data.LIFE) {
      Data.stars[Data.play_guanka] = Data.LIFE;
      ALUtilRecord.setPreferences("stars" + Data.play_guanka, Data.LIFE);
    }

    System.out.println("之前保存的分数" + Data.score[Data.play_guanka] + "当前的分数"
        + Data.SCORE);

    if (Data.score[Data.play_guanka] < Data.SCORE) {
      Data.score[Data.play_guanka] = Data.SCORE;
      ALUtilRecord.setPreferences("score" + Data.play_guanka, Data.SCORE);
    }
  }

  @Override
  public void paint(GLEx g) {
    if (boolinit) {
      // Draw order: background, NPCs, nice fish, hero, then bubbles under blend mode 9, and
      // everything after that under mode 8.
      g.drawTexture(bg, 0, 0);
      int i;
      for (i = 0; i < vnpc.size(); i++) {
        vnpc.elementAt(i).paint(g);
      }
      if (nicefish != null) {
        nicefish.paint(g);
      }

      if (myfishhero != null) {
        myfishhero.paint(g);
      }
      g.setBlendMode(9);
      if (vqipao != null) {
        for (i = 0; i < vqipao.size(); i++) {
          vqipao.elementAt(i).paint(g);
        }
      }
      g.setBlendMode(8);
      if (daoju != null) {
        daoju.mypaint(g);
      }
      paint_xiang(g);
      g.drawTexture(menu, 520, -2);
      // The HUD shows the lagging displayed score and the lives minus one.
      ALUTIL.drawShuZiZhong(g, zi, xian_fenshu, 655, 6, null);
      ALUTIL.drawShuZiZhong(g, zi1, Data.LIFE - 1, 750, 6, null);
      // Finished effects are removed here, and the score they carry is added to the displayed
      // score, so positive points reach the HUD only through paint.
      for (i = 0; i < vtexiao.size(); i++) {
        vtexiao.elementAt(i).paint(g);
        if (vtexiao.elementAt(i).isBoolremove()) {
          xian_fenshu += vtexiao.elementAt(i).getFenshu();
          vtexiao.removeElementAt(i);
          i--;
        }
      }

      if (Data.bool_music) {
        music[0].paint(g);
      } else {
        music[1].paint(g);
      }

      if (Data.bool_sound) {
        sound[0].paint(g);
      } else {
        sound[1].paint(g);
      }
      g.drawTexture(kuang, 100, 2);
      // The progress bar is clipped to 90 pixels per completed stage plus the current fraction:
      // stage 2 with 13 of 26 points gives 90 + 13*90/26 = 135 pixels.
      g.setClip(108, 10, (Data.heroID - 1) * 90 + eat_fish_count * 90
          / Data.shuliang, 30);
      g.drawTexture(jindu, 108, 10);
      // The clip is restored to the full screen before the remaining HUD is drawn.
      g.setClip(0, 0, Data.pingw, Data.pingh);
      g.drawTexture(shu, 197, 12);
      g.drawTexture(shu, 287, 12);
      g.drawTexture(fish_little[0], 125, 2, 55, 45);
      if (Data.heroID > 1) {
        g.drawTexture(fish_little[1], 220, 2, 55, 45);
      } else {
        g.drawTexture(fish_little[1], 220, 2, 55, 45, LColor.gray);
      }
      if (Data.heroID > 2) {
        g.drawTexture(fish_little[2], 310, 2, 55, 45);
      } else {
        g.drawTexture(fish_little[2], 310, 2, 55, 45, LColor.gray);
      }
      if (booldouble) {
        // The power-up icon is steady for 340 frames, then blinks for the last 60, visible 4 of
        // every 12 frames.
        if (double_count < 340) {
          g.drawTexture(doublescore, 740, 100);
        } else {
          if (double_count % 12 < 4) {
            g.drawTexture(doublescore, 740, 100);
          }
        }
      }

      if (boolspeedup) {
        if (speedup_count < 340) {
          g.drawTexture(speedup, 740, 48);
        } else {
          if (speedup_count % 12 < 4) {
            g.drawTexture(speedup, 740, 48);
          }
        }
      }

      if (Data.boolchaoji) {
        g.drawTexture(chaoji, 740, 152);
      }

      gamemenu.paint(g);
    } else {
      // 加载界面的绘制
      g.drawTexture(loadbg, 0, 0);

      g.drawTexture(loading, 270, 440);

      // One loading dot per 8 loader steps, capped at 6: index 20 shows 2 dots, 48 and above show
      // 6.
      int dian_count = loading_index / 8;
      if (dian_count > 6) {
        dian_count = 6;
      }
      for (int i = 0; i < dian_count; i++) {
        g.drawTexture(dian, (dian.getWidth() + 3) * i + 405, 453);

      }
    }

  }

  /**
   * After a level-up sets Data.xiang_index to 1, it draws an arrow and the new stage's icon above
   * the hero's front edge for 60 paint calls, mirrored when the hero faces left.
   */
  public void paint_xiang(GLEx g) {
    if (Data.xiang_index != 0) {
      float xiangx;
      float xiangy;
      if (Data.boolleft) {
        xiangx = Data.fishx - Data.half_fishw;
        xiangy = Data.fishy - Data.half_fishh - 10;
        // 箭头的绘制
        g.drawTexture(xiang[1], xiangx - 75, xiangy - 100);
        g.drawTexture(fish_little[Data.heroID - 1], xiangx - 55, xiangy - 90,
            GLEx.Direction.TRANS_MIRROR);
      } else {
        xiangx = Data.fishx + Data.half_fishw - 5;
        xiangy = Data.fishy - Data.half_fishh - 10;
        // 箭头的绘制
        g.drawTexture(xiang[0], xiangx - 20, xiangy - 100);
        g.drawTexture(fish_little[Data.heroID - 1], xiangx, xiangy - 90);
      }

      Data.xiang_index++;
      if (Data.xiang_index > 60) {
        Data.xiang_index = 0;
      }

    }
  }

  @Override
  public void MouseDown(int x, int y) {
    if (boolinit) {
      gamemenu.MouseDown(x, y);
      // Each button's hit box is taken from its first image, which shares its position with the
      // second.
      if (ALUTIL.MyhitPoint(x, y, music[0].getX(), music[0].getY(),
          music[0].getW(), music[0].getH())) {
        Data.bool_music = !Data.bool_music;
        ALUTIL.MusicSelect();
        ALUTIL.StartSound("sound/enter.ogg", 1f);
      } else if (ALUTIL.MyhitPoint(x, y, sound[0].getX(), sound[0].getY(),
          sound[0].getW(), sound[0].getH())) {
        Data.bool_sound = !Data.bool_sound;
        if (Data.bool_sound) {
          ToastUtil.showMessage(MyActivity.am, "音效开启");
          ALUTIL.StartSound("sound/enter.ogg", 1f);
        } else {
          ToastUtil.showMessage(MyActivity.am, "音效关闭");
        }

      } else {
        if (!Data.bool_stop) {
          myfishhero.setheroxy(x, y);
        }
      }
    }

  }

  @Override
  public void MouseUp(int x, int y) {
    // A closed menu reports its choice through getGame_index; the choice is handled once, then
    // cleared.
    gamemenu.MouseUp(x, y);
    if (gamemenu.isBoolcloseok()) {
      switch (gamemenu.getGame_index()) {
      // Reloads from index 10: cleanup at 12, then level textures for the current
      // Data.play_guanka, state reset and the start sound.
      case 1:
        boolinit = false;
        gamemenu.setGame_index(0);
        break;
      case 2:
        boolinit = false;
        // Restarts from index 40, which runs only the reset stage 42 and the sound at 48 and keeps
        // the loaded textures.
        loading_index = 40;
        gamemenu.setGame_index(0);
        break;
      }
      gamemenu.setBoolcloseok(false);
    }
  }

  @Override
  public void MouseMove(int x, int y) {
    // Drag updates are applied only once loaded and on even frame counts, halving how often the
    // target moves.
    if (boolinit && !Data.bool_stop && shua % 2 == 0) {
      myfishhero.setheroxy(x, y);
    }
  }

}
