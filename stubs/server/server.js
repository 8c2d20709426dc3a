// Stand-in for the app's backend, which this project does not have: plain Node http, the state
// in memory, seeded from data.json. It does the work of the contract in the README: sign-in,
// credits with each task's daily limit, refer codes, gift card redeems and their histories.
// Usage: node stubs/server/server.js [port]   (8080 by default)
const http = require('http');
const crypto = require('crypto');
const seed = require('./data.json');

const users = new Map(); // uniqueId -> user
const feedback = [];
let nextId = 1;

const pad = (n) => String(n).padStart(2, '0');
function now() {
  const d = new Date();
  return `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
}
const today = () => now().slice(0, 10);
const countToday = (user, tagId) => user.credits.filter((c) => c.tagId === tagId && c.date.startsWith(today())).length;

function credit(user, tagId) {
  const tag = seed.tags[tagId];
  user.balance += tag.credit;
  user.credits.unshift({ id: nextId++, uniqueId: user.uniqueId, tagId, tagName: tag.name, tagCredit: tag.credit, date: now() });
}

function login(body) {
  if (!body.email) return { response: false, message: 'Email is required' };
  let user = [...users.values()].find((u) => u.email === body.email);
  if (!user) {
    user = {
      uniqueId: crypto.randomUUID(), email: body.email, balance: 0, credits: [], redeems: [], friends: [], referredBy: null,
      referCode: crypto.randomBytes(4).toString('hex').toUpperCase(),
    };
    users.set(user.uniqueId, user);
  }
  user.name = body.name || user.name || '';
  user.photoUrl = body.photoUrl || '';
  user.token = crypto.randomBytes(16).toString('hex');
  return {
    response: true, message: 'Welcome ' + user.name,
    data: {
      ...seed.settings, uniqueId: user.uniqueId, token: user.token, referCode: user.referCode,
      netBalance: String(user.balance), viewAd1: String(countToday(user, '6')), viewAd1Limit: String(seed.tags['6'].limit),
    },
  };
}

const routes = {
  linkOpend(user, body) {
    const tagId = String(body.tagId);
    const tag = seed.tags[tagId];
    if (!tag || tagId === '7') return { response: false, message: 'Unknown task' };
    if (countToday(user, tagId) >= tag.limit) return { response: false, message: `You have reached today's limit for ${tag.name}` };
    credit(user, tagId);
    return { response: true, message: `You earned ${tag.credit} credits`, netBalance: String(user.balance), viewAd1: String(countToday(user, '6')) };
  },
  referCode(user, body) {
    const owner = [...users.values()].find((u) => u.referCode === String(body.referCode || '').toUpperCase());
    if (!owner) return { response: false, message: 'Invalid refer code' };
    if (owner === user) return { response: false, message: 'You cannot use your own refer code' };
    if (user.referredBy) return { response: false, message: 'You have already used a refer code' };
    user.referredBy = owner.uniqueId;
    owner.friends.push({ name: user.name, emailId: user.email });
    credit(user, '7');
    credit(owner, '7');
    return { response: true, message: `You earned ${seed.tags['7'].credit} credits`, netBalance: String(user.balance) };
  },
  creditHistory: (user) => ({ response: true, data: user.credits.map(({ tagId, ...row }) => row) }),
  giftCardList: () => ({ response: true, data: seed.giftCards }),
  redeemGiftCard(user, body) {
    const card = seed.giftCards.find((c) => String(c.id) === String(body.giftcardId));
    if (!card) return { response: false, message: 'Unknown gift card' };
    if (user.balance < card.point) return { response: false, message: 'You have not enough balance' };
    user.balance -= card.point;
    user.redeems.unshift({
      id: nextId++, point: card.point, price: card.price, cardType: card.cardType, date: now(), status: 'Pending',
      firstName: body.firstName, lastName: body.lastName, contact: body.contact,
    });
    return { response: true, message: 'Your gift voucher will be sent to ' + body.contact, netBalance: String(user.balance) };
  },
  giftCardHistory: (user) => ({
    response: true,
    data: user.redeems.map(({ id, point, price, cardType, date, status }) => ({ id, point, price, cardType, date, status })),
  }),
  friendList: (user) => ({ response: true, data: user.friends }),
  feedback(user, body) {
    feedback.push({ uniqueId: user.uniqueId, message: body.message, date: now() });
    return { response: true, message: 'Thank you for your feedback' };
  },
};

function handle(method, path, body) {
  if (method === 'GET' && path === 'moreApp') return [200, { response: true, data: seed.moreApps }];
  if (method !== 'POST') return [404, { response: false, message: 'Not found' }];
  if (path === 'login') return [200, login(body)];
  if (!routes[path]) return [404, { response: false, message: 'Not found' }];
  const user = users.get(body.uniqueId);
  if (!user || user.token !== body.token) return [200, { response: false, message: 'Invalid session' }];
  return [200, routes[path](user, body)];
}

const server = http.createServer((req, res) => {
  let text = '';
  req.on('data', (chunk) => { text += chunk; });
  req.on('end', () => {
    let status;
    let reply;
    try {
      [status, reply] = handle(req.method, req.url.split('?')[0].replace(/^\/+/, ''), text ? JSON.parse(text) : {});
    } catch (e) {
      [status, reply] = [400, { response: false, message: 'Bad request' }];
    }
    res.writeHead(status, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(reply));
  });
});
const port = Number(process.argv[2]) || 8080;
server.listen(port, '127.0.0.1', () => console.log(`backend stand-in on http://localhost:${port}/`));
