// Stand-in for the game's MultiplayerScreen (intermediary class_500): its title, and Done to go back.
package net.minecraft;

public class class_500 extends class_437 {
    private final class_437 parent;

    public class_500(class_437 parent) {
        super(class_2561.method_43470("Play Multiplayer"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.plain(field_22789 / 2 - 100, field_22790 - 28, 200, 20, class_2561.method_43470("Done"), button -> method_25419()));
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
