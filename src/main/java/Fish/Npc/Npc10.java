/*
 * A fish NPC with three animation strips, whose scale, speed and start delay depend on its npcid.
 * init picks scale, speed, a start side and a vertical drift. Once its delay has passed, logic
 * moves it, steps the strip of the current state, returns states 1 and 2 to normal and updates the
 * hit box; paint clips out the current frame. setBoolright redirects npcid 0 away from the player
 * fish on every call. Any other id reacts only once, switching to state 2 and moving vertically
 * toward the player fish.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc10 implements MyNpc {
    private float pengx;
    private float pengy;
    private float pengw;
    private float pengh;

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


    private float peng_w_juli;
    private float peng_h_juli;
    private int index;
    /**
     * Delay counter: logic moves the fish only once this exceeds 80.
     */
    private int yanchi_index;


    LTexture[] fishr;
    LTexture[] fishl;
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
    public int getW() {
        return w;
    }

    @Override
    public int getH() {
        return (int) h;
    }


    @Override
    public void setX(int s) {
        this.x = s;
    }


    @Override
    public int getX() {
        return (int) x;
    }

    @Override
    public void setBoolright(boolean boolright) {
        if (npcid == 0) {//套桩
            this.boolright = boolright;
            settaozhuang(true);//定速定向
        } else {
            // Only the first call acts for these ids, so a later setBoolright neither turns nor
            // re-aims them.
            if (!once) {
                this.boolright = boolright;
                this.npc_states = 2;//变身
                // Speed 2.6 holds until the state-2 strip ends in logic.
                this.npc_speed = 2.6f;
                this.index = 0;
                once = true;
                settaozhuang(false);//追逐
            }
        }
    }

    /**
     * true aims the vertical speed away from the player fish line at 7/6 to 15/6 per call; false
     * aims it toward that line at 8/7 to 16/7. The test compares the hit box top, so it uses the
     * box from the last initpeng.
     */
    public void settaozhuang(boolean booltao) {
        if (booltao) {//套桩，定速定向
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
        lookspeed--;
        // The frame hold floors at 2 here; index resets so index / lookspeed stays within the
        // strip.
        if (lookspeed < 2) {
            lookspeed = 2;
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


    @Override
    public void setNpc_states(int s) {
        index = 0;
        npc_states = s;
    }

    @Override
    public void init(LTexture[] texture_fishr, LTexture[] texture_fishl, int npcid, int startx, int starty, boolean npc_boolright) {
        this.fishr = texture_fishr;
        this.fishl = texture_fishl;
        this.npcid = npcid;

        npc_speed = DataNpc.chushi_speed10;

        // Starting at 100 lets every id except 4 move on its first logic call. npcid 4 starts at 0
        // and first moves on its 81st call.
        yanchi_index = 100;

        // Scale per id: npcid 0 is small and slower at 3.05, npcid 4 is large and faster at 4.6,
        // and ids 1 and 2 keep the base speed 3.6.
        switch (npcid) {

            case 0:
                bili = .2f;
                npc_speed = 3.05f;
                break;
            case 1:
                bili = .42f;
                break;
            case 2:
                bili = .6f;
                break;
            case 4:
                bili = .9f;
                yanchi_index = 0;
                npc_speed = 4.6f;
                break;
        }

        w = (int) (texture_fishr[0].getWidth() * bili);
        h = (texture_fishr[0].getHeight() / DataNpc.fish10_count1) * bili;
        half_w = w >> 1;

        lookspeed = 3;

        // Both -1 means random placement: the parity of y picks an off-screen start on the left
        // moving right, or on the right moving left.
        if (startx == -1 && starty == -1) {//未指定位置时随机生成位置和左右方向
            y = ALUTIL.getRandomNumber(0, 450);

            if (y % 2 == 0) {
                x = -half_w;

                boolright = true;
            } else {
                x = half_w + Data.pingw;

                boolright = false;
            }

        } else {
            x = startx;
            y = starty;
            boolright = npc_boolright;
        }

        // Above y 220 the fish drifts down, otherwise up. npcid 0 drifts at up to 20/12, about
        // 1.67 per call; other ids drift at up to 14/12.
        if (npcid == 0) {
            if (y < 220) {//往下游
                npc_speedy = ALUTIL.getRandomNumber(0, 20) / 12f;
            } else {
                npc_speedy = ALUTIL.getRandomNumber(-20, 0) / 12f;
            }
        } else {
            if (y < 220) {//往下游
                npc_speedy = ALUTIL.getRandomNumber(0, 14) / 12f;
            } else {
                npc_speedy = ALUTIL.getRandomNumber(-14, 0) / 12f;
            }
        }

        // 碰撞框内缩距离
        peng_w_juli = 18f * bili;
        // With bili 0.6 the insets are 10.8 horizontally and 33 vertically.
        peng_h_juli = 55f * bili;


    }

    /*
     * 左右和上下移动
     */
    @Override
    public void logic() {
        yanchi_index++;
        if (yanchi_index > 80) {

            if (boolright) {
                x += npc_speed; //右
            } else {
                x -= npc_speed; //左
            }
            y += npc_speedy;

            index++;

            switch (npc_states) {
                case 0://正常
                    // The normal strip loops every 3 × 8 = 24 calls at lookspeed 3. For npcid 0 a
                    // random roll may then undo setNpc_speed.
                    if (index > lookspeed * DataNpc.fish10_count1 - 1) {
                        index = 0;

                        if (ALUTIL.getRandomNumber(0, 4) == 1) {
                            if (npcid == 0) {
                                lookspeed = 3;
                                npc_speed = 3.05f;
                            }
                        }

                    }
                    break;
                case 1://失去
                    // States 1 and 2 play their 4-frame strip once, 12 calls at lookspeed 3. They
                    // then fall back to state 0 with index 0, so the normal strip starts at its
                    // first frame.
                    if (index > lookspeed * DataNpc.fish10_count2 - 1) {
                        index = 0;
                        npc_states = 0;//失去恢复到正常
                    }
                    break;
                case 2://变身
                    if (index > lookspeed * DataNpc.fish10_count3 - 1) {
                        index = 0;
                        npc_states = 0;//变身恢复到正常
                        // Leaving 变身 always sets the base speed, whatever speed init chose.
                        npc_speed = DataNpc.chushi_speed10;
                    }
                    break;
            }


            initpeng();
        }
    }

    @Override
    public void paint(GLEx g) {
        // The clip covers one frame for every state; each strip is shifted up by frame number
        // times h.
        g.setClip((int) (x - half_w), (int) y, w, (int) h);
        switch (npc_states) {
            case 0://正常
                if (boolright) {
                    g.drawTexture(fishr[0], x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
                } else {
                    g.drawTexture(fishl[0], x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
                }
                break;
            case 1://失去
                if (boolright) {
                    g.drawTexture(fishr[1], x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
                } else {
                    g.drawTexture(fishl[1], x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
                }
                break;
            case 2://变身
                if (boolright) {
                    g.drawTexture(fishl[2], x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
                } else {
                    g.drawTexture(fishr[2], x - half_w, y - index / lookspeed * h, null, 0, null, bili, null);
                }
                break;
        }
        g.setClip(0, 0, Data.pingw, Data.pingh);
    }


    public void initpeng() {

        switch (npc_states) {
            case 0:
            case 1:
                // States 0 and 1 use the front half of the sprite, from the centre to the nose
                // less peng_w_juli. The top inset is peng_h_juli and the bottom inset is 0.4 of
                // it, e.g. 33 and 13.2 at bili 0.6.
                if (boolright) {
                    pengx = x;
                    pengy = y + peng_h_juli;
                    pengw = half_w - peng_w_juli;
                    pengh = h - peng_h_juli * 1.4f;
                } else {
                    pengx = x - half_w + peng_w_juli;
                    pengy = y + peng_h_juli;

                    pengw = half_w - peng_w_juli;
                    pengh = h - peng_h_juli * 1.4f;
                }
                break;
            case 2:
                // State 2 uses a half-width box centred on x; w / 4 is integer division.
                pengx = x - w / 4;
                pengy = y + peng_h_juli;

                pengw = half_w;
                pengh = h - peng_h_juli * 1.4f;
                break;
        }

    }

    @Override
    public int getNpcID() {
        return npcid;
    }


}
