package FTP;

import java.io.FileInputStream;
import java.io.InputStream;
import jdbc.Conexion;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/** Uploads files to the FTP server of the settings (ftp.host, ftp.port, ftp.user, ftp.password). */
public class FTPUploader {

    /** Uploads the dispatch PDF under that name; throws when the server refuses it. */
    public static void subirarchivoDespacho(String rutaLocal, String nombre) throws Exception {
        FTPClient ftp = new FTPClient();
        try (InputStream archivo = new FileInputStream(rutaLocal)) {
            ftp.connect(Conexion.config("ftp.host"), Integer.parseInt(Conexion.config("ftp.port")));
            if (!ftp.login(Conexion.config("ftp.user"), Conexion.config("ftp.password"))) {
                throw new Exception("El servidor FTP rechazó el usuario");
            }
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            if (!ftp.storeFile(nombre, archivo)) {
                throw new Exception("El servidor FTP no guardó el archivo: " + ftp.getReplyString());
            }
            ftp.logout();
        } finally {
            if (ftp.isConnected()) {
                ftp.disconnect();
            }
        }
    }
}
