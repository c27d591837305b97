package youtubedownloader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Drives the real frames from tests: the stand-in server, clicks, dialogs and file choosers. */
public final class SwingDriver {

    public static final Path STUBS = Paths.get(System.getProperty("stubs", "stubs"));

    /** Starts stubs/StubServer.java on a free loopback port serving base and returns the port. */
    public static int startStubServer(Path base) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                STUBS.resolve("StubServer.java").toString(), String.valueOf(port), base.toString())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(new File("stubserver.log"))).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        final int p = port;
        waitFor(() -> { try (Socket s = new Socket("127.0.0.1", p)) { return true; } catch (IOException e) { return false; } });
        return port;
    }

    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    public static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> { try { result.set(call.call()); } catch (Exception e) { error.set(e); } });
        if (error.get() != null) throw error.get();
        return result.get();
    }

    public static void run(Runnable action) throws Exception {
        onEdt(() -> { action.run(); return null; });
    }

    /** Presses a button whose action opens a modal dialog, without waiting for it. */
    public static void clickLater(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(50);
        }
    }

    /** The first component of the type in a showing window, once one shows. */
    public static <T extends Component> T find(Class<T> type) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        waitFor(() -> onEdt(() -> {
            for (Window window : Window.getWindows())
                if (window.isShowing() && found.get() == null) found.set(search(window, type));
            return found.get() != null;
        }));
        return found.get();
    }

    private static <T extends Component> T search(Component component, Class<T> type) {
        if (type.isInstance(component)) return type.cast(component);
        if (component instanceof Container)
            for (Component child : ((Container) component).getComponents()) {
                T found = search(child, type);
                if (found != null) return found;
            }
        return null;
    }

    /** Answers the showing option pane with the value and returns its message. */
    public static String answer(Object value) throws Exception {
        JOptionPane pane = find(JOptionPane.class);
        return onEdt(() -> { pane.setValue(value); return String.valueOf(pane.getMessage()); });
    }

    /** Picks the files in the showing file chooser and approves them. */
    public static void choose(File... files) throws Exception {
        JFileChooser chooser = find(JFileChooser.class);
        run(() -> {
            if (chooser.isMultiSelectionEnabled()) chooser.setSelectedFiles(files);
            else chooser.setSelectedFile(files[0]);
            chooser.approveSelection();
        });
    }

    /** Runs an action that must end the program, and checks that it asked to exit. */
    public static void expectExit(Runnable action) {
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission permission) {}
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            action.run();
            throw new AssertionError("the program did not exit");
        } catch (SecurityException e) {
            // expected
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** Types a message and an e-mail into the showing contact dialog, sends it and checks the answer. */
    public static void sendContactMessage(String message) throws Exception {
        ContactDialog dialog = find(ContactDialog.class);
        run(() -> {
            dialog.messageArea.setText(message);
            dialog.emailField.setText("user@example.org");
        });
        clickLater(dialog.sendButton);
        if (!answer(0).equals("Your message sent successfully!")) throw new AssertionError("not sent");
        waitFor(() -> !dialog.isShowing());
    }

    public static String read(Path file) throws IOException {
        return Files.exists(file) ? Files.readString(file) : "";
    }
}
