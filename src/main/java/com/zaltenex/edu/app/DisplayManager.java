/*
 * Keeps the order of placed app types in a three-entry list whose indexes 0, 1 and 2 are the Main,
 * Second and Third slots, with None marking a free entry. Course is never stored: it always maps
 * to FixedMain and cannot be added, removed or swapped. Adding fills the first free entry, removal
 * shifts later types forward, and swapping trades two placed types. Free entries therefore always
 * stay at the end, and the list size stays three.
 */
package com.zaltenex.edu.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayManager {
    private List<AppType> types = new ArrayList<>();

    public DisplayManager() {
        types.add(AppType.None);
        types.add(AppType.None);
        types.add(AppType.None);
    }

    // Inserts the type at the first free position and drops the last entry to keep the size.
    public boolean tryAddType(AppType type) {
        if (type == AppType.None) {
            return false;
        }
        if (type == AppType.Course) {
            return false;
        }

        int index = -1;
        // Scanning from the end lets index settle on the lowest free entry while every entry is
        // still checked for a duplicate. Because None entries stay at the tail, the dropped last
        // entry is None: adding Student to [Teacher, None, None] gives [Teacher, Student, None].
        for (int i = types.size() - 1; i >= 0; i--) {
            AppType curType = types.get(i);
            if (type == curType) {
                return false;
            }
            if (curType == AppType.None) {
                index = i;
            }
        }
        if (index < 0) {
            return false;
        }
        types.add(index, type);
        types.remove(types.size() - 1);
        return true;
    }

    public boolean removeType(AppType type) {
        if (type == AppType.None) {
            return false;
        }
        if (type == AppType.Course) {
            return false;
        }

        int targetIndex = -1;
        for (int i = 0; i < types.size(); i++) {
            AppType curType = types.get(i);
            if (type == curType) {
                targetIndex = i;
                break;
            }
        }
        // Later types move up one slot: removing Teacher from [Teacher, Student, Other] gives
        // [Student, Other, None], so Student becomes Main.
        if (targetIndex >= 0) {
            types.remove(targetIndex);
            types.add(AppType.None);
            return true;
        } else {
            return false;
        }
    }

    public boolean swapTypes(AppType type1, AppType type2) {
        if (type1 == type2) {
            return false;
        }

        if (type1 == AppType.None || type1 == AppType.Course) {
            return false;
        }
        if (type2 == AppType.None || type2 == AppType.Course) {
            return false;
        }

        int index1 = types.indexOf(type1);
        int index2 = types.indexOf(type2);

        // Both types must already be placed; swapping Main with Third leaves Second where it is.
        if (index1 >= 0 && index2 >= 0 && index1 != index2) {
            Collections.swap(types, index1, index2);
            return true;
        }
        return false;
    }

    public AppType getTypeInSlot(AppSlot slot) {
        if (slot == AppSlot.Main) {
            return types.get(0);
        } else if (slot == AppSlot.Second) {
            return types.get(1);
        } else if (slot == AppSlot.Third) {
            return types.get(2);
        } else if (slot == AppSlot.FixedMain) {
            return AppType.Course;
        }

        return AppType.None;
    }

    /**
     * Course and None are answered without scanning; otherwise the first matching index decides
     * the slot.
     */
    public AppSlot getSlotOf(AppType type) {
        if (type == AppType.Course) {
            return AppSlot.FixedMain;
        }
        if (type == AppType.None) {
            return AppSlot.None;
        }

        int index = -1;
        for (int i = 0; i < types.size(); i++) {
            AppType curType = types.get(i);
            if (type == curType) {
                index = i;
                break;
            }
        }
        switch (index) {
            case 0:
                return AppSlot.Main;
            case 1:
                return AppSlot.Second;
            case 2:
                return AppSlot.Third;
            default:
                return AppSlot.None;
        }
    }

    /**
     * Counts placed types, Course excluded, and never returns less than 1, so an empty list
     * reports 1.
     */
    public int getActiveCount() {
        int count = 0;
        for (AppType type : types) {
            if (type != AppType.None) {
                count++;
            }
        }

        if (count <= 0) {
            return 1;
        }

        return count;
    }

    /**
     * A new map per call with Course always present, so it holds 1 to 4 entries and callers
     * iterate in HashMap order.
     */
    public Map<AppType, AppSlot> getSlotMap() {
        Map<AppType, AppSlot> slotMap = new HashMap<>();

        slotMap.put(AppType.Course, AppSlot.FixedMain);

        for (int i = 0; i < types.size(); i++) {
            AppType type = types.get(i);
            if (type == AppType.None) {
                continue;
            }
            AppSlot slot = AppSlot.None;
            switch (i) {
                case 0:
                    slot = AppSlot.Main;
                    break;
                case 1:
                    slot = AppSlot.Second;
                    break;
                case 2:
                    slot = AppSlot.Third;
                    break;
            }
            if (slot != AppSlot.None) {
                slotMap.put(type, slot);
            }
        }
        return slotMap;
    }
}
