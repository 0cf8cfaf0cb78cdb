// Stand-in for the game's GameOptions (intermediary class_315): the options and key bindings the
// mod reads or changes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    private final List<class_7172<?>> all = new ArrayList<>();
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));
    private static final class_304.class_11900 GAMEPLAY = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay"));

    public boolean field_1914 = false;
    private class_5498 perspective = class_5498.field_26664;

    public final class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668, GLFW.GLFW_KEY_W, MOVEMENT);
    public final class_304 field_1913 = new class_304("key.left", class_3675.class_307.field_1668, GLFW.GLFW_KEY_A, MOVEMENT);
    public final class_304 field_1881 = new class_304("key.back", class_3675.class_307.field_1668, GLFW.GLFW_KEY_S, MOVEMENT);
    public final class_304 field_1849 = new class_304("key.right", class_3675.class_307.field_1668, GLFW.GLFW_KEY_D, MOVEMENT);
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_LEFT, GAMEPLAY);
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY);

    /**
     * Each option is a bare name and value with no range check or change callback, unlike the
     * game's options.
     */
    private final class_7172<Double> gamma = add("gamma", 0.5);
    private final class_7172<Integer> fov = add("fov", 70);
    private final class_7172<Double> distortionEffectScale = add("distortionEffectScale", 1.0);
    private final class_7172<Double> fovEffectScale = add("fovEffectScale", 1.0);
    private final class_7172<Boolean> autoJump = add("autoJump", true);
    private final class_7172<Integer> viewDistance = add("viewDistance", 12);
    private final class_7172<Integer> simulationDistance = add("simulationDistance", 12);
    private final class_7172<Integer> maxFps = add("maxFps", 120);
    private final class_7172<Boolean> entityShadows = add("entityShadows", true);
    private final class_7172<Boolean> bobView = add("bobView", true);
    private final class_7172<class_5365> graphicsMode = add("graphicsMode", class_5365.field_25428);
    private final class_7172<class_4063> cloudRenderMode = add("cloudRenderMode", class_4063.field_18164);
    private final class_7172<Integer> cloudRange = add("cloudRange", 128);
    private final class_7172<Integer> weatherRadius = add("weatherRadius", 10);
    private final class_7172<Boolean> cutoutLeaves = add("cutoutLeaves", true);
    private final class_7172<Boolean> vignette = add("vignette", true);
    private final class_7172<Boolean> improvedTransparency = add("improvedTransparency", false);
    private final class_7172<Boolean> ao = add("ao", true);
    private final class_7172<Double> chunkFade = add("chunkFade", 0.75);
    private final class_7172<class_6597> chunkBuilderMode = add("chunkBuilderMode", class_6597.field_34787);
    private final class_7172<Integer> mipmapLevels = add("mipmapLevels", 4);
    private final class_7172<Integer> maxAnisotropy = add("maxAnisotropy", 2);
    private final class_7172<class_12393> textureFiltering = add("textureFiltering", class_12393.field_64665);

    private <T> class_7172<T> add(String name, T value) {
        class_7172<T> option = new class_7172<>(name, value);
        all.add(option);
        return option;
    }

    public class_7172<Double> method_42473() { return gamma; }
    public class_7172<Integer> method_41808() { return fov; }
    public class_7172<Double> method_42453() { return distortionEffectScale; }
    public class_7172<Double> method_42454() { return fovEffectScale; }
    public class_7172<Boolean> method_42423() { return autoJump; }
    public class_7172<Integer> method_42503() { return viewDistance; }
    public class_7172<Integer> method_42510() { return simulationDistance; }
    public class_7172<Integer> method_42524() { return maxFps; }
    public class_7172<Boolean> method_42435() { return entityShadows; }
    public class_7172<Boolean> method_42448() { return bobView; }
    public class_7172<class_5365> method_75329() { return graphicsMode; }
    public class_7172<class_4063> method_42528() { return cloudRenderMode; }
    public class_7172<Integer> method_71270() { return cloudRange; }
    public class_7172<Integer> method_75333() { return weatherRadius; }
    public class_7172<Boolean> method_75334() { return cutoutLeaves; }
    public class_7172<Boolean> method_75335() { return vignette; }
    public class_7172<Boolean> method_75337() { return improvedTransparency; }
    public class_7172<Boolean> method_41792() { return ao; }
    public class_7172<Double> method_76253() { return chunkFade; }
    public class_7172<class_6597> method_41798() { return chunkBuilderMode; }
    public class_7172<Integer> method_42563() { return mipmapLevels; }
    public class_7172<Integer> method_76247() { return maxAnisotropy; }
    public class_7172<class_12393> method_76747() { return textureFiltering; }

    public void method_75317(class_5365 mode) {
        graphicsMode.method_41748(mode);
    }

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    /**
     * The game's GameOptions writes its options to its options.txt file; this stub only prints
     * them and saves nothing.
     */
    public void print() {
        for (class_7172<?> option : all) System.out.println("[options] " + option);
        System.out.println("[options] cinematicCamera: " + field_1914);
        System.out.println("[options] perspective: " + perspective);
    }
}
