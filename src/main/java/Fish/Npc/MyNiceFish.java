/*
 * A one-off mermaid fish that enters from a random screen side, waits, plays its sound and swims
 * across with a speed that falls and rises each swim cycle. The constructor sizes one frame of a
 * 20-frame vertical strip and calls init. The caller then runs logic and paint each frame and
 * drops the fish once isBoolremove is true. The hit box getters return zero until movement starts.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyNiceFish {
    private float x;
    private int y;
    private int w;
    private float h;
    private int half_w;
    private int index;
    private int yanchi_index;
    private int npc_states;

    public float getPengx() {
        return pengx;
    }

    public float getPengy() {
        return pengy;
    }

    public float getPengw() {
        return pengw;
    }

    public float getPengh() {
        return pengh;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return (int) h;
    }

    public boolean isBoolright() {
        return boolright;
    }

    public void setBoolright(boolean boolright) {
        this.boolright = boolright;
    }

    private float pengx;
    private float pengy;
    private float pengw;
    private float pengh;

    private float peng_w_juli;
    private float peng_h_juli;
    private final int swim_count;//游动最大图片

    private boolean boolright;
    private boolean boolremove;//是否销毁
    LTexture runl;

    LTexture runr;
    private float bili;

    private int lookspeed;
    private float npc_speed;
    private float speed;


    public boolean isBoolremove() {
        return boolremove;
    }

    public void init() {

        ALUTIL.OpenCloseMusic("", false);
        // The parity of the random y picks the side: even y spawns half a width off the left edge
        // moving right, odd y spawns past the right edge moving left.
        y = ALUTIL.getRandomNumber(50, 350);

        if (y % 2 == 0) {
            x = -half_w;
            boolright = true;
            System.out.println("生成美人鱼向右");
        } else {
            x = half_w + Data.pingw;
            System.out.println("生成美人鱼向左");
            boolright = false;
        }


    }

    public MyNiceFish(LTexture texture_fishl, Float bili) {
        this.swim_count = 20;
        this.runl = texture_fishl;
        // The flipped copy is drawn when moving right and the unflipped texture when moving left.
        this.runr = texture_fishl.flip(true, false);
        this.bili = bili;
        this.lookspeed = 2;
        this.npc_speed = 5.5f;//速度
        this.speed = 0.15f;
        w = (int) (texture_fishl.getWidth() * bili);
        h = (texture_fishl.getHeight() / swim_count) * bili;
        half_w = w / 2;
        peng_w_juli = 20 * bili;
        peng_h_juli = 25 * bili;
        // init reads half_w, so it must run after the sizes above are set.
        init();
    }

    public void logic() {
        yanchi_index++;
        if (yanchi_index == 70) {
            ALUTIL.StartSound("sound/nicefish.mp3", 1f);
        }
        // Nothing moves for the first 60 calls; the sound starts 10 calls later.
        if (yanchi_index > 60 && !boolremove) {
            index++; //游动完全图索引增长
            // From 5.5 the speed drops by 0.15 per call to 2.65 at index 19. The sign flip then
            // makes it climb again until the wrap below flips it back.
            if(index==20){  //半程时加速度反向
                speed=-speed;
            }
            npc_speed-=speed;
            // The wrap after index 39 keeps index / lookspeed within 0..19, the frames paint can
            // show.
            if (index > lookspeed * swim_count - 1) { //每 lookspeed 帧图片变化一次
                index = 0;//游动下标重置
                speed = -speed;
            }
            if (boolright) {//向右面游动
                x += npc_speed;
                if (x > w + Data.pingw) {
                    boolremove = true;
                }
            } else {//向左
                x -= npc_speed;
                if (x < -w) {
                    boolremove = true;
                }
            }
            initpeng();//碰撞更新
        }
    }

    public void paint(GLEx g) {

        // The clip exposes one frame. The strip is shifted up by frame number times h so the
        // current frame lies inside the clip, and the full-screen clip is restored afterwards.
        g.setClip((int) x - half_w, y, w, (int) h);
        if (boolright) {
            g.drawTexture(runr, x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
        } else {
            g.drawTexture(runl, x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
        }
        g.setClip(0, 0, Data.pingw, Data.pingh);

    }

    public void initpeng() {

        // npc_states is never assigned in this class, so it stays 0. The box is the sprite inset
        // by peng_w_juli on each side and by peng_h_juli top and bottom, the same for both
        // directions.
        switch (npc_states) {

            case 0:
            case 1:
                if (boolright) {
                    pengx = x - half_w + peng_w_juli;
                    pengy = y + peng_h_juli;
                    pengw = w - peng_w_juli * 2;
                    pengh = h - peng_h_juli * 2;
                } else {

                    pengx = x - half_w + peng_w_juli;
                    pengy = y + peng_h_juli;
                    pengw = w - peng_w_juli * 2;
                    pengh = h - peng_h_juli * 2;
                }
                break;
            case 2:
                pengx = x - w / 4;
                pengy = y + peng_h_juli;
                pengw = w;
                pengh = h - peng_h_juli * 2;
                break;
        }

    }
}
