package jp.co.velralio.dip.devicemanagement;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 * This class provides a means to access "detail" element of a SOAP fault
 * returned from the Web Service. The set of properties are sufficient for
 * internal error handling.
 * 
 */
class SoapFaultDetail {

	Element error = null;
	String errorCode = null;
	String errorDescription = null;

	/**
	 * The first child element of detail is taken as the error element, and getDetail then reads
	 * its children.
	 */
	SoapFaultDetail(Node detail) {
		error = firstElement(detail);
		getDetail();
	}

	/** The first child of node that is an element, past any text such as indentation. */
	static Element firstElement(Node node) {
		Element element = null;
		for (int i = 0; element == null && i < node.getChildCount(); i++) {
			element = node.getElement(i);
		}
		return element;
	}

	private void getDetail() {
		Element elErrorCode = null;
		int detailChildCount = error.getChildCount();

		// A field stays null when its element is absent. If a name repeats, the last one wins. The
		// first child of each element is cast to String.
		for (int i = 0; i < detailChildCount; i++) {
			elErrorCode = error.getElement(i);
			if (elErrorCode == null) {
				continue;
			}
			if (elErrorCode.getName().equals("errorCode")) {
				errorCode = (String) elErrorCode.getChild(0);
			}
			if (elErrorCode.getName().equals("errorDescription")) {
				errorDescription = (String) elErrorCode.getChild(0);
			}
		}
	}

}
