// Stand-in for Minecraft's class_1838 (ItemUsageContext): a player using the stack in a hand on a clicked point.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_243 hitPos;

    public class_1838(class_1657 player, class_1268 hand, class_243 hitPos) {
        this.player = player;
        this.hand = hand;
        this.hitPos = hitPos;
    }

    public class_1937 method_8045() {
        return player.method_37908();
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1799 method_8041() {
        return player.method_5998(hand);
    }

    public class_243 method_17698() {
        return hitPos;
    }
}
