// Stand-in for the Tencent COS SDK: an upload task (the app uploads through
// CosXmlService.putObjectAsync and only keeps this type's field).
package com.tencent.cos.xml.transfer;

public class COSXMLUploadTask {
}
