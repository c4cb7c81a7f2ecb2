/*
 * Holds static game state shared across the program; fields are read and written directly, with no
 * locking or reset method, so values persist until something overwrites them.
 */
package Fish.Tool;

public class Data {

	public static boolean boolwudi;
	public static boolean booldu;
	public static boolean boolchaoji;
	public static int shuliang;
	public static boolean boolhome;
	public static final int chaojitime = 370;
	public static float fishh;
	public static float fishw;
	public static float shijibili;
	public static boolean boolleft;
	public static float speedx;
	public static float speedy;
	public static boolean bool_stop;
	public static int xiang_index;
	public static float fishx;
	public static float fishy;
	public static boolean boolfishinitok;
	public static float half_fishw;
	public static float half_fishh;
	public static int index  = 1;
	public static int MENU_INDEX;
	public static int winindex = 1;
	/**
	 * pingw and pingh fix the logical screen size at 800 by 480.
	 */
	public static final int pingw = 800;// 宏定义变量
	public static final int pingh = 480;
	/**
	 * Starts null and must be assigned before LoadSound.load runs.
	 */
	public static AndroidSoundPool SoundPool;
	public static int M_TIME = 23;
	public static int LIFE; //生命
	public static int SCORE;	//分数
	
	public static float pengx;				//碰撞块X坐标
	public static float pengy;				//碰撞块Y坐标
	public static float pengw;				//碰撞块宽度
	public static float pengh;				//碰撞块高度
	
	
	/**
	 * Boxed Long, so it stays null until assigned, and unboxing it before then throws.
	 */
	public static Long starttime;
	public static int fishheroup;
	

	public static String userID; 

	public static int load_index=0;
	
	public static final int BestBig_guanka = 44;
	public static int this_guanka = 0;
	
	public static int play_guanka = 0;
	

	public final static String gamestore_str = "game"; //底层存储键值
	
	/**
	 * Sized BestBig_guanka+1, which is 45 slots, so indices 0 through 44 are valid.
	 */
	public static int[] stars = new int[BestBig_guanka+1]; //星星记录数组
	public static int[] score = new int[BestBig_guanka+1]; //分数记录数组
	
	public static boolean bool_music = true; //音乐开关记录
	public static boolean bool_sound = true; //音效开关记录
	public static KTSound as=null;
	public static int heroID;
	
	public static int allscore=0;
	public static int overindex;  //结束标志
	public static String name="玩家";
}
