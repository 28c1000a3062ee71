// Stand-in for a Minecraft screen, such as the inventory screen (class_490).
package net.minecraft;

public class Screen {
}
