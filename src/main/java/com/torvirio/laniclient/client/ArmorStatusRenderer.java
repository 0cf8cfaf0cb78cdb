package com.torvirio.laniclient.client;

import com.torvirio.laniclient.LaniClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Draws the held stacks and worn armor as one column of icons, with durability text next to stacks
 * that have durability.
 */
public class ArmorStatusRenderer {

    public static void render(class_332 context, class_310 client) {
        // Nothing is drawn while the option is off or while field_1724 is null.
        if (!LaniClient.isShowArmorStatus() || client.field_1724 == null) return;

        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();

        // A negative configured coordinate means unset and falls back to the default.
        int x = LaniClient.getArmorX() >= 0 ? LaniClient.getArmorX() : 4;
        // Default position: bottom left, above the hotbar
        int startY = LaniClient.getArmorY() >= 0 ? LaniClient.getArmorY() : h - 60;

        List<class_1799> items = new ArrayList<>();
        
        class_1799 mainHandStack = client.field_1724.method_6047();
        if (!mainHandStack.method_7960()) items.add(mainHandStack);
        
        class_1799 offHandStack = client.field_1724.method_6079();
        if (!offHandStack.method_7960()) items.add(offHandStack);
        
        // Add armor items in order: boots to helmet
        List<class_1799> armor = new ArrayList<>();
        armor.add(client.field_1724.method_6118(class_1304.field_6166));
        armor.add(client.field_1724.method_6118(class_1304.field_6172));
        armor.add(client.field_1724.method_6118(class_1304.field_6174));
        armor.add(client.field_1724.method_6118(class_1304.field_6169));
        Collections.reverse(armor); // so helmet comes first
        
        for(class_1799 stack : armor) {
            if (!stack.method_7960()) items.add(stack);
        }

        class_327 textRenderer = client.field_1772;
        int themeHex = LaniClient.getThemeHexColor();
        int currentY = startY;
        
        // The first item sits at startY and each later one 18 px higher, so the main hand is
        // lowest and the last armor entry ends up on top.
        for (class_1799 stack : items) {
            // Draw item icon
            context.method_51427(stack, x, currentY);
            
            // Draw remaining durability
            if (stack.method_7963()) {
                int maxDamage = stack.method_7936();
                int damage = stack.method_7919();
                int durability = maxDamage - damage;
                String durabilityStr = durability + "/" + maxDamage;
                // 50/250 gives exactly 0.2, which is not below 0.2 and so shows yellow; 49/250
                // gives 0.196 and shows red.
                float pct = (float) durability / maxDamage;
                
                int color = themeHex;
                if (pct < 0.2f) color = 0xFFFF0000; // Red
                else if (pct < 0.5f) color = 0xFFFFFF00; // Yellow
                
                context.method_25303(textRenderer, durabilityStr, x + 20, currentY + 4, color);
            }
            
            currentY -= 18; // stack vertically going up
        }
    }
}
