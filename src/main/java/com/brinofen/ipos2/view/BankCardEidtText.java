/*
 * Card number input that regroups its digits into blocks of four after each edit and keeps the
 * cursor where it was. Its watcher records the length and space count before each change, then
 * copies the new text into a buffer in onTextChanged. afterTextChanged rebuilds the spacing and
 * writes it back with setText, and isChanged stops that write from being reformatted again.
 * getBankCardNo returns the digits without spaces.
 */
package com.brinofen.ipos2.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class BankCardEidtText extends EditText
{

	public BankCardEidtText( Context context , AttributeSet attrs , int defStyle )
	{
		super( context , attrs , defStyle );
		this.addTextChangedListener( textWatcher );
	}
	
	public BankCardEidtText( Context context , AttributeSet attrs )
	{
		super( context , attrs );
		this.addTextChangedListener( textWatcher );
	}
	public BankCardEidtText( Context context )
	{
		super( context );
		this.addTextChangedListener( textWatcher );
	}
	
	/**
	 * Trims, splits on single spaces and joins the pieces, so "6222 0211 23" becomes "6222021123".
	 * A null Editable returns null.
	 */
	public String getBankCardNo()
	{
		Editable mEditable = getText();
		if( null == mEditable )
		{
			return null;
		}
		String inputCardNo = mEditable.toString();
		String[] inputCardNoStrs = inputCardNo.trim().split( " " );
		inputCardNo = "";
		for( int i = 0 ; i < inputCardNoStrs.length ; i++ )
		{
			inputCardNo += inputCardNoStrs[i];
		}
		return inputCardNo;
	}
	
	// groups the card number in blocks of four separated by spaces
	TextWatcher textWatcher = new TextWatcher()
	{

		// Shared state between the three callbacks: the before and after lengths, the space counts
		// before and after the change, the saved cursor position and the working buffer. These are
		// valid only within one edit.
		private char tempChar[];
		
		int beforeTextLength = 0;
		
		int onTextLength = 0;
		
		boolean isChanged = false;
		
		int location = 0;

		private StringBuffer buffer = new StringBuffer();
		
		int konggeNumberB = 0;
		
		int konggeNumberBCopy = 0;
		
		@ Override
		public void beforeTextChanged( CharSequence s , int start , int count,
				int after )
		{
            beforeTextLength = s.length();
			
			if( buffer.length() > 0 )
			{
				buffer.delete( 0 , buffer.length() );
			}
			konggeNumberB = 0;
			for( int i = 0 ; i < s.length() ; i++ )
			{
				if( s.charAt( i ) == ' ' )
					konggeNumberB++;
			}
		}

		@ Override
		public void onTextChanged( CharSequence s , int start , int before,
				int count )
		{
			konggeNumberBCopy = 0;
			for( int j = 0 ; j < s.length() ; j++ )
			{
				if( s.charAt( j ) == ' ' )
					konggeNumberBCopy++;
			}
			onTextLength = s.length();
			buffer.append( s.toString() );
			// a separator was deleted: also drop the digit in front of it
			if( konggeNumberBCopy < konggeNumberB )
			{
				if( start == 4 || start == 9 || start == 14 || start == 19 )
				{
					buffer.deleteCharAt( start - 1 );
					Selection.setSelection( getText() , start - 1 );
				}
			}
			
			// The nested call triggered by setText in afterTextChanged arrives with isChanged true
			// and only clears it. Edits that keep the length, or leave three or fewer characters,
			// are not reformatted.
			if( onTextLength == beforeTextLength || onTextLength <= 3
					|| isChanged )
			{
				isChanged = false;
				return;
			}
			isChanged = true;
		}

		@ Override
		public void afterTextChanged( Editable s )
		{
			if( isChanged )
			{
				location = getSelectionEnd();
				int index = 0;
				while( index < buffer.length() )
				{
					if( buffer.charAt( index ) == ' ' )
						buffer.deleteCharAt( index );
					else
					{
						index++;
					}
				}
				
				index = 0;
				int konggeNumberC = 0;
				// A space goes in at indices 4, 9, 14 and 19 of the growing buffer, that is after
				// every fourth digit, but only when a digit follows. "62220" becomes "6222 0",
				// while "6222" gets no space.
				while( index < buffer.length() )
				{
					if( index == 4 || index == 9 || index == 14 || index == 19 )
					{
						buffer.insert( index , ' ' );
						konggeNumberC++;
					}
					index++;
				}
				
				// Each space added beyond the earlier count moves the cursor right by one, so it
				// stays after the digit just typed.
				if( konggeNumberC > konggeNumberB )
				{
					location += ( konggeNumberC - konggeNumberB );
				}
				
				tempChar = new char[buffer.length()];
				buffer.getChars( 0 , buffer.length() , tempChar , 0 );
				String str = buffer.toString();
				if( location > str.length() )
				{
					location = str.length();
				}
				else if( location < 0 )
				{
					location = 0;
				}
				
				setText( str );
				Editable etable = getText();
				Selection.setSelection( etable , location );
				isChanged = false;
			}
		}
		
	};
}
