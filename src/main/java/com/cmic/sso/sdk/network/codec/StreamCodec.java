/*
 * Runs stream transformers built by subclasses. transform asks nextBlockLength how many bytes the
 * next unit holds, feeds that many to processBlock in pieces of at most getBlockSize, and calls
 * hooks at the start, after each unit and at the end. The loop stops only when a hook or
 * processBlock throws EndOfStreamException; any other IOException leaves transform without calling
 * onEndOfStream.
 */
package com.cmic.sso.sdk.network.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamCodec
{
    protected abstract int getHeaderSize();

    protected abstract int getBlockSize();
    
    /**
     * Reads one byte at a time; returns -1 only when the stream is already at its end, otherwise
     * the count read, which is below blockSize if the end comes midway.
     */
    protected int readBlock(InputStream in, byte[] block, int offset, int blockSize) throws IOException
    {
        int i;
        
        for (i = 0; i < blockSize; i++)
        {
            int b = in.read();
            if (b == -1)
                return i == 0 ? -1 : i;
            
            block[offset + i] = (byte) b;
        }
        
        return blockSize;
    }
    
    /**
     * By default each unit is one header in size.
     */
    protected int nextBlockLength(PushbackInputStream in, OutputStream out) throws IOException
    {
        return getHeaderSize();
    }
    
    protected void onStart(PushbackInputStream in, OutputStream out) throws IOException
    {
    }
    
    protected void onBlockEnd(PushbackInputStream in, OutputStream out) throws IOException
    {
    }
    
    protected void onEndOfStream(PushbackInputStream in, OutputStream out) throws IOException
    {
    }
    
    protected abstract void processBlock(PushbackInputStream in, OutputStream out, int size) throws IOException;
    
    public void transform(InputStream input, OutputStream output) throws IOException
    {
        PushbackInputStream in = new PushbackInputStream(input);
        OutputStream out = output;

        onStart(in, out);
        
        while (true)
        {
            try
            {
                int totalSize = nextBlockLength(in, out);
                int offset = 0;
                
                // Splits totalSize into full blocks with any remainder last: 10 with block size 4
                // gives 4, 4, 2; 8 gives 4, 4; 0 still calls processBlock once with size 0.
                for (offset = 0; offset + getBlockSize() < totalSize; offset += getBlockSize())
                {
                    processBlock(in, out, getBlockSize());
                }

                if (offset + getBlockSize() == totalSize)
                    processBlock(in, out, getBlockSize());
                else
                    processBlock(in, out, totalSize - offset);

                onBlockEnd(in, out);
            }
            catch (EndOfStreamException e)
            {
                break;
            }
        }

        onEndOfStream(in, out);
    }
    
    public byte[] transformString(String input) throws IOException
    {
        byte[] bytes = new byte[input.length()];
        
        // The deprecated getBytes keeps only the low eight bits of each char, giving exactly one
        // byte per char.
        input.getBytes(0, input.length(), bytes, 0);
        
        InputStream in = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        
        transform(in, out);
        
        return out.toByteArray();
    }
    
}
