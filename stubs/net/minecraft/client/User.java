// Stand-in for Minecraft's User: the signed-in account, known here only by its name.
package net.minecraft.client;

/**
 * Only a name here; Minecraft's User also carries a UUID, access token and account type.
 */
public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
