package com.torvolin.house.studio.golden.fish.slots777.gold;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.torvolin.house.studio.golden.fish.slots777.R;
import com.torvolin.house.studio.golden.fish.slots777.utils.Constants;
import com.torvolin.house.studio.golden.fish.slots777.utils.Session;

/**
 * Finds the prize type of a row and counts numbers up on background threads. Each thread posts its
 * values to a Handler that updates the views. Handlers are bound to the calling thread's Looper,
 * so call playSound and updateCredits from the UI thread.
 */
@SuppressLint("HandlerLeak")
public class Winnings
{
	/**
	 * Start value for the updateCredits count-up; set it before the win is added to the credits.
	 */
	public int oldCredits;
	
	private Handler mWinHandler;
	private Runnable mWinRunnable;
	private Thread mWinThread;
	
	private Handler mCreditHandler;
	private Runnable mCreditRunnable;
	private Thread mCreditThread;
	
	// Constructor
	public Winnings(Activity activity)
	{
		// Initialize
		Session.init(activity);
	}
	
	/**
	 * Get the type of gold for the row based upon the slot machine items
	 * @param one - item in column 1
	 * @param two - item in column 2
	 * @param three - item in column 3
	 * @return the gold type, or null if the row wins nothing
	 */
	public GoldType getGold(int one, int two, int three)
	{
		// Map the slot indexes to their item drawables
		one = Constants.items[one];
		// Arguments are indexes into Constants.items and must be in range. Rows are compared by
		// drawable, not by index.
		two = Constants.items[two];
		three = Constants.items[three];
		
		// Three equal symbols outside the switch fall through to null without the cherry checks.
		if (one == two && one == three) // symbols match
		{
			switch (one)
			{
				case R.drawable.char_1:
					return GoldType.JACKPOT;
				
				case R.drawable.char_2:
					return GoldType.SEVEN;
				
				case R.drawable.char_3:
					return GoldType.DOLLAR;
				
				case R.drawable.char_4:
					return GoldType.CHERRY;
				
				case R.drawable.char_5:
					return GoldType.BELL;
				
				case R.drawable.char_6:
					return GoldType.BAR;
			}
		}
		else if (isAnyTwoCherry(one, two, three))
			return GoldType.ANY_TWO_CHERRY;
		else if (isAnyOneCherry(one, two, three))
			return GoldType.ANY_ONE_CHERRY;
		
		return null;
	}
	
	/**
	 * Check whether the row contains any one cherry
	 * @param one - item in column 1
	 * @param two - item in column 2
	 * @param three - item in column 3
	 */
	private boolean isAnyOneCherry(int one, int two, int three)
	{	
		return (one == R.drawable.char_4 || two == R.drawable.char_4 || three == R.drawable.char_4) ? true : false;
	}
	
	/**
	 * Check whether the row contains any two cherries
	 * @param one - item in column 1
	 * @param two - item in column 2
	 * @param three - item in column 3
	 */
	private boolean isAnyTwoCherry(int one, int two, int three)
	{	
		return ((one == two && one == R.drawable.char_4) || (one == three && one == R.drawable.char_4) || (two == three && two == R.drawable.char_4)) ? true : false;
	}
	
	/**
	 * Check whether every item in the row is a bar slot machine item
	 * @param one - item in column 1
	 * @param two - item in column 2
	 * @param three - item in column 3
	 */
	@SuppressWarnings("unused")
	private boolean anyBar(int one, int two, int three)
	{
		boolean barOne = false;
		boolean barTwo = false;
		boolean barThree = false;
		
		barOne = (one == R.drawable.char_3 || one == R.drawable.char_5 || one == R.drawable.char_6) ? true : false;
		barTwo = (two == R.drawable.char_3 || two == R.drawable.char_5 || two == R.drawable.char_6) ? true : false;
		barThree = (three == R.drawable.char_3 || three == R.drawable.char_5 || three == R.drawable.char_6) ? true : false;
		
		if (barOne && barTwo && barThree)
			return true;
		else
			return false;
	}

	/**
	 * Play the winning sound and count up the winning credits
	 * @param player
	 * @param txtWins
	 */
	public void playSound(final MediaPlayer player, final TextView txtWins)
	{
		// Read once, so later changes to the winnings don't move the target. The count runs 0 to
		// win inclusive at 100 ms a step; a win of 25 takes 26 steps, about 2.6 seconds.
		final int win = Session.getWinnings();
		player.start();
		
		mWinHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				try
				{
					// Get the count from the handler thread
					int i = msg.getData().getInt("i");

					// Update the counter view
					txtWins.setText("" + i);

					// Pause the sound once the latest winning credit value is reached
					if (win == Integer.parseInt(txtWins.getText().toString()))
						player.pause();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		
		mWinRunnable = new Runnable()
    	{
			@Override
			public void run()
			{
				try
				{
					for (int i = 0; i <= win; i++)
					{
						// Sleeps before each send, so the first value shows after 100 ms.
						Thread.sleep(100);

						// Data to be passed to the handler
						Bundle data = new Bundle();
						data.putInt("i", i);

						// Message to be passed to handler
						Message message = mWinHandler.obtainMessage();
						message.setData(data);
						mWinHandler.sendMessage(message);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
  		
  		mWinThread = new Thread(mWinRunnable);
  		mWinThread.start();
	}
	
	/**
	 * Update the credits on a new thread
	 * @param txtCredits
	 */
	public void updateCredits(final TextView txtCredits)
	{
		mCreditHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				try
				{	
					// Get the count from the handler thread
					int i = msg.getData().getInt("i");

					// Update the counter view
					txtCredits.setText("" + i);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		
		mCreditRunnable = new Runnable()
        {
			@Override
			public void run()
			{
				try
		        {
		        	// The end is re-read from Session on every step, so credits changed mid-count
		        	// move the end point. If oldCredits is above the credits, nothing is sent.
		        	for (int i = oldCredits; i <= Session.getCredits(); i++)
				    {
				    	Thread.sleep(100);
				    	
				    	// Data to be passed to the handler
	                    Bundle data = new Bundle();
	                    data.putInt("i", i);
	
	                    // Message to be passed to handler
	                    Message message = mCreditHandler.obtainMessage();
	                    message.setData(data);
	                    mCreditHandler.sendMessage(message);
				    }
		        }
		        catch (Exception e)
		    	{
		    		e.printStackTrace();
		    	}
			}
		};
        
        mCreditThread = new Thread(mCreditRunnable);
        mCreditThread.start();
	}
	
	/**
	 * Null until playSound first runs; each call replaces the thread, so callers can join or check
	 * only the latest one.
	 */
	public Thread getWinThread()
	{
		return mWinThread;
	}
	
	public Thread getCreditThread()
	{
		return mCreditThread;
	}
}
