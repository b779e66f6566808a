package com.welrania.sailor.compat;

/**
 * Runs in setup's queued work, after the sailor:registry_present condition serializer is
 * registered. The expanded quests award their supporting supplies through the quest book's own
 * rewards, so nothing has to be installed in code.
 */
public final class QuestConnections {
    public static void install() {
    }

    private QuestConnections() {}
}
