// Stub backend: the textbook chapters and the homework endpoints.
package stubserver;

final class HomeworkRoutes {
    private HomeworkRoutes() {
    }

    static void register(StubServer s) {
    }
}
