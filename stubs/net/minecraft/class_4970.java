// Stand-in for the game's AbstractBlock (intermediary class_4970) and its AbstractBlockState
// (class_4971), with the three state methods the x-ray mixin targets.
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() {
            return block;
        }

        public class_2464 method_26217() {
            return method_26215() ? class_2464.field_11455 : class_2464.field_11458;
        }

        public int method_26213() {
            return block.luminance();
        }

        public boolean method_26216() {
            return block.opaqueFullCube();
        }

        /**
         * Only the one block compared here counts as air; the game's isAir is also true for cave
         * air and void air.
         */
        public boolean method_26215() {
            return block == class_2246.field_10124;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return tag.entries().contains(block);
        }

        public boolean method_27852(class_2248 other) {
            return block == other;
        }
    }
}
