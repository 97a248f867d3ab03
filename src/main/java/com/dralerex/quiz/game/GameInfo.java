package com.dralerex.quiz.game;

import com.dralerex.quiz.GameConfig;

// The running game as the screens see it: its settings.
public final class GameInfo {

    public static final GameInfo instance = new GameInfo();

    public final GameConfig config = GameConfig.getInstance();

    public static GameInfo getInstance() {
        return instance;
    }
}
