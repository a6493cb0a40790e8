/*
 * Draws a six-position code entry field as a row of box bitmaps with one circle per position,
 * painted over the typed text. A text watcher marks each position filled or empty in the digits
 * array as characters are typed or deleted. onDraw reads that array to choose, for each position,
 * the circle bitmap or a plain white circle. emptyEdit resets both the text and the array.
 */
package com.brinofen.ipos2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brinofen.ipos2.util.Resource;

public class AddCardPassWordEditText extends EditText
{
	/**
	 * Holds one flag per position, 1 for entered and 0 for empty. Its length sets how many circles
	 * onDraw paints.
	 */
	int[] digits = new int[6];
    TextWatcher textwatch = new TextWatcher()
	{
		@ Override
		public void onTextChanged( CharSequence s , int start , int before, int count )
		{
		}
		
		@ Override
		public void beforeTextChanged( CharSequence s , int start , int count,
				int after )
		{
			// mark the position as filled or cleared
			digits[start] = ( after == 0 ? 0 : 1 );
		}
		
		@ Override
		public void afterTextChanged( Editable s )
		{
		}
	};
	
	public AddCardPassWordEditText( Context context )
	{
		super( context );
		this.addTextChangedListener( textwatch );
	}
	
	public AddCardPassWordEditText( Context context , AttributeSet attrs )
	{
		super( context , attrs );
		this.addTextChangedListener( textwatch );
	}
	
	public AddCardPassWordEditText( Context context , AttributeSet attrs,
			int defStyle )
	{
		super( context , attrs , defStyle );
		this.addTextChangedListener( textwatch );
	}
	
	public String getCount()
	{
		return getText().toString();
	}
	
	/**
	 * setText("") reports a change starting only at position 0, which clears just digits[0]. The
	 * loop is needed to clear the other five flags.
	 */
	public void emptyEdit()
	{
		this.setText( "" );
		if( digits != null )
		{
			for( int i = 0 ; i < digits.length ; i++ )
			{
				digits[i] = 0;
			}
		}
	}
	
	@ Override
	protected void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );
		Bitmap left = BitmapFactory.decodeResource( getResources() ,
				Resource.getDrawableByName( getContext() , "pop_addpassword_left" ) );
		Bitmap centre = BitmapFactory.decodeResource( getResources() ,
				Resource.getDrawableByName( getContext() , "pop_addpassword_centre" ) );
		Bitmap right = BitmapFactory.decodeResource( getResources() ,
				Resource.getDrawableByName( getContext() , "pop_addpassword_right" ) );
		Bitmap circle = BitmapFactory.decodeResource( getResources() ,
				Resource.getDrawableByName( getContext() , "pic_circle" ) );
		int width = this.getWidth();
		int dWidth = left.getWidth();
		int cWidth = centre.getWidth();
		int rWidth = right.getWidth();
		int height = left.getHeight();
		int circleWidth = circle.getWidth();
		int circleHeight = circle.getHeight();
		// The row is the left cap, four centre boxes and the right cap, six boxes in all. For
		// example, caps 60 wide and boxes 50 wide give 320. In a 400-wide view ajustwidth becomes
		// 40; a narrower view keeps 0, so the row starts at the left edge.
		int totalWidth = dWidth + rWidth + cWidth * 4;
		// horizontal offset that centres the box row in the view
		int ajustwidth = 0;
		if( width > totalWidth )
		{
			ajustwidth = ( width - totalWidth ) / 2;
		}
		
		Paint pt = new Paint();
		pt.setAntiAlias( true );
		
		// Filling the whole canvas after super.onDraw covers the characters the EditText drew, so
		// only the boxes and circles remain visible.
		canvas.drawColor( getResources().getColor(Resource.getColorByName(getContext(), "bg_color")) );
		canvas.drawBitmap( left , ajustwidth , 0 , pt );
		canvas.drawBitmap( centre , ajustwidth + dWidth , 0 , pt );
		canvas.drawBitmap( centre , ajustwidth + dWidth + cWidth , 0 , pt );
		canvas.drawBitmap( centre , ajustwidth + dWidth + 2 * cWidth , 0 , pt );
		canvas.drawBitmap( centre , ajustwidth + dWidth + 3 * cWidth , 0 , pt );
		canvas.drawBitmap( right , ajustwidth + dWidth + 4 * cWidth , 0 , pt );
		
		Paint p = new Paint();
		p.setColor( Color.WHITE );
		p.setStyle( Paint.Style.FILL );
		p.setAntiAlias( true );
		// entered positions show the circle bitmap, empty ones a plain white circle
		for( int n = 0 ; n < digits.length ; n++ )
		{
			if( digits != null && digits[n] == 1 )
			{
				// Each circle is centred on its box: the left cap's centre plus 3 for n 0, the box
				// centres for n 1 to 4, and the right cap's centre minus 3 for n 5. With the
				// widths above, the centres fall at 73, 125, 175, 225, 275 and 327. The bitmap is
				// shifted by half its size so it shares that centre.
				if( n == 0 )
				{
					canvas.drawBitmap( circle , ( dWidth / 2 ) + ajustwidth + 3
							- ( circleWidth / 2 ) , ( height / 2 )
							- ( circleHeight / 2 ) , pt );
				}
				else if( n > 0 && n < 5 )
				{
					canvas.drawBitmap( circle , ajustwidth + dWidth
							+ ( cWidth / 2 ) + ( n - 1 ) * cWidth
							- ( circleWidth / 2 ) , ( height / 2 )
							- ( circleHeight / 2 ) , pt );
				}
				else
				{
					canvas.drawBitmap( circle , ajustwidth + dWidth
							+ ( rWidth / 2 ) + ( n - 1 ) * cWidth
							- ( circleWidth / 2 ) - 3 , ( height / 2 )
							- ( circleHeight / 2 ) , pt );
				}
			}
			else
			{
				if( n == 0 )
				{
					canvas.drawCircle( ( dWidth / 2 ) + ajustwidth + 3 , height / 2 ,
							circleWidth / 2 , p );
				}
				else if( n > 0 && n < 5 )
				{
					canvas.drawCircle( ajustwidth + dWidth + ( cWidth / 2 )
							+ ( n - 1 ) * cWidth , height / 2 , circleWidth / 2 , p );
				}
				else
				{
					canvas.drawCircle( ajustwidth + dWidth + ( rWidth / 2 )
							+ ( n - 1 ) * cWidth - 3 , height / 2 ,
							circleWidth / 2 , p );
				}
			}
		}
	}
}
