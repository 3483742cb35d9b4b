/*
 * Checked exception for failed SOAP calls; soapFault holds the parsed fault only when the
 * two-argument constructor is used and is null otherwise.
 */
package jp.co.velralio.dip.opt.net.soap;

import jp.co.velralio.dip.ksoap2.SoapFault;

public class SoapException extends Exception {
    
    public SoapFault soapFault;

    public SoapException() {
        super();
    }

    public SoapException( String msg ) {
        super( msg );
    }
    
    public SoapException( String msg, SoapFault soapFault ) {
        super( msg );
        this.soapFault = soapFault;
    }
}
