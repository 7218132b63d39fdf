// Stand-in for the game's registry list: the items and their ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    public static final Map<class_1792, class_2960> itemIds = new HashMap<>();
    public static final class_7922<class_1792> field_41178 = itemIds::get;
}
