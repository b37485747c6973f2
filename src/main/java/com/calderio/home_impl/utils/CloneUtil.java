/*
 * Deep-copies an object by writing it with Java serialization into an in-memory byte buffer and
 * reading a fresh instance back from those bytes. Every checked failure is rethrown wrapped in a
 * RuntimeException.
 */
package com.calderio.home_impl.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class CloneUtil {
    @SuppressWarnings("unchecked")
    public static <T> T cloneTo(T src) throws RuntimeException{
        ByteArrayOutputStream memoryBuffer = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        T dist = null;
        try{
            /*输出流*/
            out = new ObjectOutputStream(memoryBuffer);
            /*把对象写到流里*/
            out.writeObject(src);
            // flush moves any bytes still held by the object stream into memoryBuffer before
            // toByteArray copies them.
            out.flush();
            /*输入流*/
            in = new ObjectInputStream(new ByteArrayInputStream(memoryBuffer.toByteArray()));
            /*从流里读出来*/
            dist = (T)(in.readObject());
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
        finally{
            // A close failure in finally is also rethrown as RuntimeException and replaces any
            // exception already leaving the try block.
            if (out!=null){
                try {
                    out.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (in!=null){
                try {
                    in.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return dist;
    }
}
