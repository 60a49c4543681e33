// Stub backend: referrals, invite, collections, diary, feedback, settings.
package stubserver;

final class MineMoreRoutes {
    private MineMoreRoutes() {
    }

    static void register(StubServer s) {
    }
}
