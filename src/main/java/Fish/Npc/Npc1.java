/*
 * A small fish NPC that crosses the screen at a set horizontal speed with a slow vertical drift,
 * cycling a 10-frame swim strip. init sizes it and sets its start; logic moves it, advances the
 * frame and updates the hit box; paint draws the current frame through a clip. setBoolright
 * redirects it and sends it vertically away from the player fish. setNpc_speed speeds it up until
 * logic may restore the base speed at the end of a swim loop.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc1 implements MyNpc {

    private float pengx;
    private float pengy;
    private float pengw;
    private float pengh;
    LTexture[] fishr;


    private float x;
    private float y;
    private float npc_speed;
    private float npc_speedy;
    private int w;
    private float h;
    private float bili;
    private int half_w;
    private int lookspeed;
    private int npc_states;


    private float peng_h_juli;
    private int index;


    private int npcid;
    private boolean boolright;


    private boolean once;

    @Override
    public float getPengx() {
        return pengx;
    }

    @Override
    public float getPengy() {
        return pengy;
    }

    @Override
    public float getPengw() {
        return pengw;
    }

    @Override
    public float getPengh() {
        return pengh;
    }

    @Override
    public int getH() {
        return (int) h;
    }

    @Override
    public int getW() {
        return w;
    }

    @Override
    public int getX() {
        return (int) x;
    }

    @Override
    public void setX(int x) {
        this.x = x;
    }


    @Override
    public void setBoolright(boolean boolright) {
        this.boolright = boolright;
        settaozhuang(true);
    }

    /**
     * With true the vertical speed points away from the player fish's line, at 7/6 to 15/6 per
     * call; with false it points toward that line, at 8/7 to 16/7. The test reads the hit box top
     * from the last logic call.
     */
    public void settaozhuang(boolean booltao) {
        if (booltao) {//套桩，变速变向
            if (pengy > Data.fishy - Data.half_fishh) {//在玩家鱼下面
                npc_speedy = ALUTIL.getRandomNumber(7, 15) / 6f;//向下移动
            } else { //玩家鱼上面
                npc_speedy = -ALUTIL.getRandomNumber(7, 15) / 6f;//向上移动
            }
        } else {//追逐
            if (pengy > Data.fishy - Data.half_fishh) {//在玩家鱼下面
                npc_speedy = -ALUTIL.getRandomNumber(8, 16) / 7f;//向上移动
            } else { //玩家鱼上面
                npc_speedy = ALUTIL.getRandomNumber(8, 16) / 7f;//向下移动
            }
        }
    }


    @Override
    public boolean isBoolright() {
        return boolright;
    }

    @Override
    public int getY() {
        return (int) y;
    }

    @Override
    public void setY(int y) {
        this.y = y;
    }

    @Override
    public void setNpc_speed(Float s) {
        npc_speed = s;
        // Each speed-up also shortens the frame hold, down to one call per frame. index resets so
        // index / lookspeed stays inside the 10 frames; without the reset, index 19 at lookspeed 1
        // would pick frame 19.
        lookspeed--;
        if (lookspeed < 1) {
            lookspeed = 1;
        }
        index = 0;

    }

    @Override
    public float getNpc_speed() {
        return npc_speed;
    }

    @Override
    public int getNpc_states() {
        return npc_states;
    }

    /**
     * 设置的时候，帧从0开始
     */
    @Override
    public void setNpc_states(int s) {
        index = 0;
        npc_states = s;
    }

    @Override
    public void init(LTexture[] texture_fishr, LTexture[] texture_fishl, int npcid, int startx, int starty, boolean npc_boolright) {


        this.fishr = texture_fishr;
        this.npcid = npcid;

        switch (npcid) {
            case 0:
                // Scale is a random 0.70 to 1.00 for npcid 0.
                bili = (float) ALUTIL.getRandomNumber(70, 100) / 100;
                break;
        }

        w = (int) (texture_fishr[0].getWidth() * bili);
        h = (texture_fishr[0].getHeight() / DataNpc.fish1_count1) * bili;
        half_w = w >> 1;

        lookspeed = 2;
        npc_speed = DataNpc.chushi_speed1;

        // Start position and direction are taken only when at least one coordinate is not -1.
        if (startx != -1 || starty != -1) {//非-1可以自定义位置和左右方向
            x = startx;
            y = starty;
            boolright = npc_boolright;
        }
        // 碰撞框上下内缩距离
        peng_h_juli = 7f * bili;


        // Fish starting below y 230 drift up and the rest drift down, at up to 15/12, or 1.25
        // pixels per call.
        if (y > 230) {//往上游
            npc_speedy = -ALUTIL.getRandomNumber(0, 15) / 12f;

        } else {
            npc_speedy = ALUTIL.getRandomNumber(0, 15) / 12f;
        }

    }


    /*
     * 左右和上下移动
     */
    @Override
    public void logic() {

        if (boolright) {
            x += npc_speed; //右
        } else {
            x -= npc_speed; //左
        }
        y += npc_speedy;//上下

        index++;
        switch (npc_states) {
            case 0://正常
                if (index > lookspeed * DataNpc.fish1_count1 - 1) {
                    index = 0;

                    // At a loop end, for npcid 0, a random roll may undo setNpc_speed by restoring
                    // lookspeed 2 and the base speed.
                    if (ALUTIL.getRandomNumber(0, 3) == 1) {
                        if (npcid == 0) {
                            lookspeed = 2;
                            npc_speed = DataNpc.chushi_speed1;
                        }
                    }

                }
                break;

        }


        initpeng();
    }

    @Override
    public void paint(GLEx g) {

        switch (npc_states) {
            case 0://正常

                // Only state 0 is drawn; the clip shows one frame of the strip, shifted up by
                // frame number times h.
                g.setClip((int) (x - half_w), (int) y, w, (int) h);
                if (boolright) {
                    // fishr holds both facings: element 1 is used when moving right and element 0
                    // when moving left.
                    g.drawTexture(fishr[1], x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
                } else {
                    g.drawTexture(fishr[0], x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
                }
                g.setClip(0, 0, Data.pingw, Data.pingh);
                break;
        }
    }


    public void initpeng() {

        switch (npc_states) {

            case 0:
            case 1:
                // The hit box is the front half of the sprite, from the centre x to the nose,
                // inset by peng_h_juli top and bottom.
                if (boolright) {//向右
                    pengx = x;
                    pengy = y + peng_h_juli;
                    pengw = half_w;
                    pengh = h - peng_h_juli * 2;
                } else { //向左
                    pengx = x - half_w;
                    pengy = y + peng_h_juli;
                    pengw = half_w;
                    pengh = h - peng_h_juli * 2;
                }
                break;
            case 2:
                pengx = x - w / 4;
                pengy = y + peng_h_juli;
                pengw = half_w;
                pengh = h - peng_h_juli * 2;
                break;
        }

    }

    @Override
    public int getNpcID() {
        return npcid;
    }

}
