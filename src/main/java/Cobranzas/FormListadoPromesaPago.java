package Cobranzas;

/** The payment promises recorded with the calls, by promised date. */
public class FormListadoPromesaPago extends FormListadoLLamadaAgenda {

    public javax.swing.JLabel lboperacionppromesa = new javax.swing.JLabel();

    public FormListadoPromesaPago(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "PROMESAS DE PAGO", "ll_fechapromesa", "ll_promesa = 1");
    }
}
