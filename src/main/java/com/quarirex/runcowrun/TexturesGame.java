/*
 * Index of each sprite region in the texture pack, as looked up by WallpaperScene.
 */
package com.quarirex.runcowrun;

public interface TexturesGame {
    int BG_STORE_FLIPPED_ID = 0;
    int BUSH_A_ID = 1;
    int BUSH_B_ID = 2;
    int COW_ID = 3;
    int LOGO_ID = 4;
}
