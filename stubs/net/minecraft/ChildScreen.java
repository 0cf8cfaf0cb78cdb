// Part of the stand-in game: the screens a menu opens with itself as parent, showing their title
// and Done, which goes back to it.
package net.minecraft;

class ChildScreen extends class_437 {
    private final class_437 parent;

    ChildScreen(String title, class_437 parent) {
        super(class_2561.method_43470(title));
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
