/*
 * Contract for the swimming NPCs: init with texture arrays, an id and a start position, then logic
 * and paint once per frame. Callers read the hit box, size, position and direction, and may change
 * speed, direction or animation state.
 */
package Fish.Npc;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public interface MyNpc {
    int getNpcID();

    float getPengx();

    float getPengy();

    float getPengw();

    float getPengh();

    int getW();

    int getH();

    boolean isBoolright();


    void setBoolright(boolean npc_boolright);

    int getX();

    int getY();

    void setX(int x);

    void setY(int y);

    void setNpc_speed(Float npc_speed);

    float getNpc_speed();

    int getNpc_states();

    void setNpc_states(int npc_states);


    void init(LTexture[] texture_fishr, LTexture[] texture_fishl, int npcid, int startx, int starty, boolean npc_boolright);

    void logic();

    void paint(GLEx g);

}
