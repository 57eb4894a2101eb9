package View;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.ejecutar;

import Model.UsuarioVO;
import org.junit.Test;

public class FormPrincipalTest {

    @Test
    public void ingresaConSuClaveYNoConOtra() throws Exception {
        ejecutar("DELETE FROM usuario WHERE us_nro = 9001",
                "INSERT INTO usuario (us_nro, us_login, us_clave, us_nombre, us_gerente) VALUES (9001, 'prueba', 'secreta', 'PRUEBA', 1)");
        UsuarioVO usua = FormPrincipal.ingresar("prueba", "secreta");
        assertEquals(9001, usua.getCodigo());
        assertEquals(1, usua.getUs_estadogerente());
        assertNull(FormPrincipal.ingresar("prueba", "otra"));
        assertNull(FormPrincipal.ingresar("nadie", "secreta"));
    }
}
