// Stand-in for the game's ClientPlayerEntity (intermediary class_746): hands, armour, input and
// messages.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_746 extends class_1297 {
    public final class_744 field_3913 = new class_744();
    public float field_6241;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);

    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }

    public class_1799 method_6118(class_1304 slot) {
        return armor.getOrDefault(slot, class_1799.field_8037);
    }

    public void setStackInHand(boolean main, class_1799 stack) {
        if (main) mainHand = stack; else offHand = stack;
    }

    public void equip(class_1304 slot, class_1799 stack) {
        armor.put(slot, stack);
    }

    /**
     * Printed to standard output; the game shows it in chat or, with overlay set, above the
     * hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.method_10851());
    }

    /** Movement input follows the forward key; letting go of it ends a sprint. */
    public void tick(class_315 options) {
        field_3913.forward = options.field_1894.method_1434();
        if (!field_3913.forward) method_5728(false);
    }
}
