// Stand-in for Minecraft's client singleton: only the user, whose name the host sets.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private User user = new User("Player");

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    /**
     * Minecraft's own client has no such setter; its user is final and set at start-up.
     */
    public void setUser(User user) {
        this.user = user;
    }
}
