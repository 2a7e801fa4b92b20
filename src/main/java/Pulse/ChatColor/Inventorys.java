/*
 * Builds a 45-slot chest menu of chat colour icons when the class loads. Each icon is a wool or
 * other block named with its colour's own code, shown in that colour and bold. Static fields
 * initialise in the order written, so every icon exists before the static block places it. The
 * createColorIcon overloads turn a colour into a name and pass it to createIcon, which builds the
 * stack.
 */
package Pulse.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventorys {

    /**
     * Made once at class load, so Bukkit.getServer() must already return the running server; 45
     * slots give five rows of nine.
     */
    public static Inventory colorInv = Bukkit.getServer().createInventory(null, 45, ChatColor.BLUE.toString() + ChatColor.BOLD + "ChatColor");

    /**
     * DyeColor picks the wool's colour and ChatColor picks the name's colour and code.
     */
    public static ItemStack whitewool = createColorIcon(DyeColor.WHITE, ChatColor.WHITE);
    public static ItemStack orangewool = createColorIcon(DyeColor.ORANGE, ChatColor.GOLD);
    public static ItemStack magentawool = createColorIcon(DyeColor.MAGENTA, ChatColor.DARK_PURPLE);
    public static ItemStack bluewool = createColorIcon(DyeColor.BLUE, ChatColor.DARK_BLUE);
    public static ItemStack yellowwool = createColorIcon(DyeColor.YELLOW, ChatColor.YELLOW);
    public static ItemStack lightgreenwool = createColorIcon(DyeColor.LIME, ChatColor.GREEN);
    public static ItemStack pinkwool = createColorIcon(DyeColor.PINK, ChatColor.LIGHT_PURPLE);
    public static ItemStack darkgraywool = createColorIcon(DyeColor.GRAY, ChatColor.DARK_GRAY);
    public static ItemStack blackwool = createColorIcon(DyeColor.BLACK, ChatColor.BLACK);
    public static ItemStack lightgraywool = createColorIcon(DyeColor.SILVER, ChatColor.GRAY);
    public static ItemStack aquawool = createColorIcon(DyeColor.LIGHT_BLUE, ChatColor.AQUA);
    public static ItemStack prismarine = createColorIcon(Material.PRISMARINE, ChatColor.DARK_AQUA);
    public static ItemStack greenwool = createColorIcon(DyeColor.GREEN, ChatColor.DARK_GREEN);
    public static ItemStack redwool = createColorIcon(DyeColor.RED, ChatColor.DARK_RED);
    /**
     * These two icons, like prismarine above, use other blocks and carry no wool data.
     */
    public static ItemStack lightred = createColorIcon(Material.RED_SANDSTONE, ChatColor.RED);
    public static ItemStack lapisblock = createColorIcon(Material.LAPIS_BLOCK, ChatColor.BLUE);

    static{

        // Slots count row by row from 0, so 10 to 16 is the second row without its edge slots, 19
        // to 25 the third, and 28 to 29 start the fourth.
        colorInv.setItem(10, whitewool);
        colorInv.setItem(11, orangewool);
        colorInv.setItem(12, lapisblock);
        colorInv.setItem(13, blackwool);
        colorInv.setItem(14, lightred);
        colorInv.setItem(15, redwool);
        colorInv.setItem(16, greenwool);
        colorInv.setItem(19, prismarine);
        colorInv.setItem(20, aquawool);
        colorInv.setItem(21, lightgraywool);
        colorInv.setItem(22, darkgraywool);
        colorInv.setItem(23, pinkwool);
        colorInv.setItem(24, lightgreenwool);
        colorInv.setItem(25, yellowwool);
        colorInv.setItem(28, bluewool);
        colorInv.setItem(29, magentawool);


    }

    public static ItemStack createIcon(Material material, String name){
        ItemStack icon = new ItemStack(material);
        ItemMeta iconMeta = icon.getItemMeta();
        // The name is set on the meta, and setItemMeta then stores the changed meta on the stack.
        iconMeta.setDisplayName(name);
        icon.setItemMeta(iconMeta);
        return icon;
    }


    public static ItemStack createColorIcon(DyeColor woolColor, ChatColor nameColor){
        ItemStack stack = createColorIcon(Material.WOOL, nameColor);
        // getWoolData gives the data value that selects the wool's colour, stored here as the
        // stack's durability.
        stack.setDurability(woolColor.getWoolData());


        return stack;
    }

    public static ItemStack createColorIcon(Material material, ChatColor nameColor) {
        // For GOLD, whose char is '6', this is the gold code, then bold, then the text &6, so the
        // icon shows its own code in its own colour.
        String name = nameColor.toString() + ChatColor.BOLD + "&" + nameColor.getChar();
        return createIcon(material, name);
    }

}
