// Stand-in for the game's TitleScreen (intermediary class_442).
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Title Screen"));
    }

    /**
     * The game's title screen has more buttons than these four.
     */
    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 100;
        int y = field_22790 / 4 + 48;
        method_37063(class_4185.plain(x, y, 200, 20, class_2561.method_43470("Singleplayer"), button -> field_22787.method_1507(new class_526(this))));
        method_37063(class_4185.plain(x, y + 24, 200, 20, class_2561.method_43470("Multiplayer"), button -> field_22787.method_1507(new class_500(this))));
        method_37063(class_4185.plain(x, y + 48, 200, 20, class_2561.method_43470("Options..."), button -> field_22787.method_1507(new class_429(this, field_22787.field_1690))));
        method_37063(class_4185.plain(x, y + 72, 200, 20, class_2561.method_43470("Quit Game"), button -> field_22787.method_1592()));
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
