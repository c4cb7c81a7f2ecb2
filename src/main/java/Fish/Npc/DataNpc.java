/*
 * Shared tuning constants for the fish NPCs: frame counts for each fish's animation strips and
 * each fish's starting horizontal speed. The NPC classes divide a sprite sheet's height by a frame
 * count to get one frame's height. They read a speed as the pixels moved per logic call.
 */
package Fish.Npc;

public class DataNpc {

    /**
     * Frames in the strip that Npc1 slices and cycles. With its lookspeed of 2, one full swim loop
     * takes 20 logic calls.
     */
    public static final int fish1_count1 = 10;

    public static final int fish2_count1 = 4;

    public static final int fish3_count1 = 7;
    public static final int fish3_count2 = 4;
    public static final int fish3_count3 = 5;

    public static final int fish4_count1 = 4;

    public static final int fish5_count1 = 7;
    public static final int fish5_count2 = 5;
    public static final int fish5_count3 = 5;

    public static final int fish6_count1 = 7;
    public static final int fish6_count2 = 4;
    public static final int fish6_count3 = 5;

    public static final int fish7_count1 = 7;
    public static final int fish7_count2 = 6;
    public static final int fish7_count3 = 5;

    public static final int fish8_count1 = 7;
    public static final int fish8_count2 = 5;
    public static final int fish8_count3 = 5;

    public static final int fish9_count1 = 7;
    public static final int fish9_count2 = 4;
    public static final int fish9_count3 = 4;

    /**
     * Npc10 uses count1 for its normal strip (state 0), count2 for state 1 and count3 for state 2;
     * count1 also sets its frame height.
     */
    public static final int fish10_count1 = 8;
    public static final int fish10_count2 = 4;
    public static final int fish10_count3 = 4;

    public static final int fish11_count1 = 7;
    public static final int fish11_count2 = 4;
    public static final int fish11_count3 = 5;

    public static final int fish12_count1 = 7;
    public static final int fish12_count2 = 5;
    public static final int fish12_count3 = 5;

    public static final int fishx_count1 = 8;

    public static final float chushi_speedx = -0.5f;

    /**
     * Starting speed of Npc1, which its logic also restores at random. Npc10 uses chushi_speed10
     * the same way.
     */
    public static final float chushi_speed1 = 2.6f;
    public static final float chushi_speed2 = 3.5f;
    public static final float chushi_speed3 = 4f;
    public static final float chushi_speed4 = 3.5f;
    public static final float chushi_speed5 = 3f;
    public static final float chushi_speed6 = 3.5f;
    public static final float chushi_speed7 = 3.8f;
    public static final float chushi_speed8 = 3.6f;
    public static final float chushi_speed9 = 3.7f;
    public static final float chushi_speed10 = 3.6f;
    public static final float chushi_speed11 = 4f;
    public static final float chushi_speed12 = 4.4f;


}
