// Stand-in for the game's pause menu, GameMenuScreen (intermediary class_433), with the widget
// setup the mod's mixin adds its button to.
package net.minecraft;

public class class_433 extends class_437 {
    private final boolean showMenu;

    public class_433(boolean showMenu) {
        super(class_2561.method_43470("Game Menu"));
        this.showMenu = showMenu;
    }

    @Override
    protected void method_25426() {
        if (showMenu) method_20543();
    }

    /**
     * Only two buttons are added; the game's pause menu has several more.
     */
    private void method_20543() {
        int x = field_22789 / 2 - 102;
        method_37063(class_4185.plain(x, field_22790 / 4 + 8, 204, 20, class_2561.method_43470("Back to Game"), button -> field_22787.method_1507(null)));
        method_37063(class_4185.plain(x, field_22790 / 4 + 32, 204, 20, class_2561.method_43470("Disconnect"), button -> field_22787.disconnect()));
    }
}
