package com.example.zombiepursuit;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import example.Game;

/** Plays scenarios through the example host, which loads the mod as Forge does. */
final class Scenarios {
    static final String FLOOR = "fill stone -20 63 -20 20 63 30\n";

    private Scenarios() {
    }

    static Game play(String scenario) {
        return new Game(new PrintStream(OutputStream.nullOutputStream())).run(FLOOR + scenario);
    }

    /** The ticks at which a printed line held the text. */
    static List<Integer> ticksOf(Game game, String text) {
        return game.output.stream().filter(line -> line.contains(text))
            .map(line -> Integer.parseInt(line.substring(1, line.indexOf(']')))).toList();
    }
}
